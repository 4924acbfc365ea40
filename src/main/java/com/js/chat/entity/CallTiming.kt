/*
 * Holds a call's elapsed time and countdown as two ints, built from a byte reader or a parcel.
 */
package com.js.chat.entity

import android.os.Parcel
import android.os.Parcelable
import util.bytes.ByteReader

class CallTiming(val callTime: Int, val countdown: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written in the same order the creator reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(callTime)
        out.writeInt(countdown)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CallTiming> = CallTimingCreator()

        /**
         * Reads callTime first and countdown second; because both are ints, swapping them would
         * silently swap the two values.
         */
        fun from(buffer: ByteReader): CallTiming {
            val callTime = buffer.readInt()
            val countdown = buffer.readInt()
            return CallTiming(callTime, countdown)
        }
    }

    class CallTimingCreator : Parcelable.Creator<CallTiming> {
        override fun createFromParcel(parcel: Parcel): CallTiming {
            return CallTiming(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CallTiming?> {
            return arrayOfNulls(size)
        }
    }
}
