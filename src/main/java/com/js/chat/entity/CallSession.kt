/*
 * Describes a call session that is decoded from a binary message or passed as a Parcelable. from
 * reads an int channel id, two longs and an int type, skips one int, parses the rest as JSON, then
 * writes the header values onto the parsed object so they win over the JSON. The parcel layout
 * starts with channelId, and CallSessionCreator must mirror writeToParcel field for field.
 */
package com.js.chat.entity

import android.os.Parcel
import android.os.Parcelable
import util.bytes.ByteReader
import json.JsonUtils

class CallSession(
    var channelId: Int,
    var userId: Long,
    var otherId: Long,
    var type: Int,
    val nickname: String,
    val headPic: String,
    val videoCash: Float,
    val freeCall: Int,
    val explain: String? = null,
    val discount: Int,
    val city:String? = null,
) : Parcelable {

    /**
     * Type 0 means video; any other value counts as not video.
     */
    val isVideoCall: Boolean get() = type == 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(channelId)
        out.writeLong(userId)
        out.writeLong(otherId)
        out.writeInt(type)
        out.writeString(nickname)
        out.writeString(headPic)
        out.writeFloat(videoCash)
        out.writeInt(freeCall)
        out.writeString(explain)
        out.writeInt(discount)
        out.writeString(city)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CallSession> = CallSessionCreator()

        fun from(buffer: ByteReader): CallSession {
            val channelId = buffer.readInt()
            val userId = buffer.readLong()
            val otherId = buffer.readLong()
            val type = buffer.readInt()
            // The int between type and the JSON text is discarded.
            buffer.skipInt()
            return JsonUtils.fromJson(buffer.readString(), CallSession::class.java).also {
                it.channelId = channelId
                it.userId = userId
                it.otherId = otherId
                it.type = type
            }
        }
    }

    class CallSessionCreator : Parcelable.Creator<CallSession> {
        override fun createFromParcel(parcel: Parcel): CallSession {
            // Reads back in writeToParcel order; !! on nickname and headPic throws if a null was
            // read.
            return CallSession(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CallSession?> {
            return arrayOfNulls(size)
        }
    }
}
