/*
 * Models one call log entry that is decoded from a binary message or passed between Android
 * components as a Parcelable. from reads a header of three longs and an int, skips one int, parses
 * the remaining string as JSON, then copies the header values onto the parsed object.
 * writeToParcel and CallRecordCreator must keep all fifteen fields in the same order and types, or
 * every later field is misread.
 */
package com.js.chat.entity

import android.os.Parcel
import android.os.Parcelable
import util.bytes.ByteReader
import json.JsonUtils

class CallRecord2(
    var userId: Long,
    var otherId: Long,
    var fromId: Long,
    var type: Int,
    val nickname: String,
    val headPic: String,
    val videoCash: Float,
    val originalCash: Float,
    val vip: String? = null,
    private val freeCall: Int,
    val explain: String? = null,
    val noCash: Int,
    private val discount: Int,
    val income: Float,
    val city: String? = null,
) : Parcelable {

    /**
     * True when the current user started the call, e.g. fromId 5 and userId 5 gives true.
     */
    fun fromMe(): Boolean {
        return fromId == userId
    }

    /**
     * Only the value 1 counts, so 0 or 2 both give false; isFreeCall follows the same rule.
     */
    val isDiscountCall: Boolean get() = discount == 1

    val isFreeCall: Boolean get() = freeCall == 1

    val isVideoCall: Boolean get() = type == 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeLong(otherId)
        out.writeLong(fromId)
        out.writeInt(type)
        out.writeString(nickname)
        out.writeString(headPic)
        out.writeFloat(videoCash)
        out.writeFloat(originalCash)
        out.writeString(vip)
        out.writeInt(freeCall)
        out.writeString(explain)
        out.writeInt(noCash)
        out.writeInt(discount)
        out.writeFloat(income)
        out.writeString(city)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallRecord2> = CallRecordCreator()

        fun from(buffer: ByteReader): CallRecord2 {
            val userId = buffer.readLong()
            val otherId = buffer.readLong()
            val fromId = buffer.readLong()
            val type = buffer.readInt()
            // The int between the type and the JSON string is read past and not kept.
            buffer.skipInt()
            // The header values override any same-named JSON keys because they are assigned after
            // parsing.
            return JsonUtils.fromJson(buffer.readString(), CallRecord2::class.java).also {
                it.userId = userId
                it.otherId = otherId
                it.fromId = fromId
                it.type = type
            }
        }
    }

    class CallRecordCreator : Parcelable.Creator<CallRecord2> {
        override fun createFromParcel(parcel: Parcel): CallRecord2 {
            // Arguments follow writeToParcel's order; nickname and headPic use !!, so reading a
            // null there throws.
            return CallRecord2(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CallRecord2?> {
            return arrayOfNulls(size)
        }
    }
}
