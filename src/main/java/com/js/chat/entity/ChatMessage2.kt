/*
 * Carries a chat message made of a type, a user id and content, built either from a ByteReader or
 * from a Parcel. The Parcel creator reads the fields in the same order that writeToParcel writes
 * them (type, userId, content), so a round trip restores the same values.
 */
package com.js.chat.entity

import android.os.Parcel
import android.os.Parcelable
import util.bytes.ByteReader

class ChatMessage2(
        val type: Int,
        val userId: Long,
        val content: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(type)
        out.writeLong(userId)
        out.writeString(content)
    }

    class ChatMessageCreator : Parcelable.Creator<ChatMessage2> {
        override fun createFromParcel(parcel: Parcel): ChatMessage2 {
            // The non-null assertion holds for parcels written by writeToParcel, because content
            // is never null.
            return ChatMessage2(parcel.readInt(), parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatMessage2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChatMessage2> = ChatMessageCreator()

        fun from(buffer: ByteReader): ChatMessage2 {
            // Reads type, userId and content from the buffer in that order.
            return ChatMessage2(buffer.readInt(), buffer.readLong(), buffer.readString())
        }
    }
}
