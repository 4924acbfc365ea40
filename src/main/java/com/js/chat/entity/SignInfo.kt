/*
 * Holds a sign status, a title and a list of MenuItem2 entries, and flattens them all into one
 * Parcel. The list is written as a count followed by each item's own fields, so the creator reads
 * the count and then rebuilds that many items through MenuItem2.CREATOR.
 */
package com.js.chat.entity

import android.os.Parcel
import android.os.Parcelable

class SignInfo(
        val signStatus: Int,
        val title: String,
        val data: List<MenuItem2>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(signStatus)
        out.writeString(title)
        out.writeInt(data.size)
        data.forEach { it.writeToParcel(out, i) }
    }

    class SignInfoCreator : Parcelable.Creator<SignInfo> {
        override fun createFromParcel(parcel: Parcel): SignInfo {
            val signStatus = parcel.readInt()
            val title = parcel.readString()!!
            val size = parcel.readInt()
            // A size of 0 gives an empty list; a size of 2 reads two items back to back.
            val data = (0 until size).map { MenuItem2.CREATOR.createFromParcel(parcel) }
            return SignInfo(signStatus, title, data)
        }

        override fun newArray(size: Int): Array<SignInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SignInfo> = SignInfoCreator()
    }
}
