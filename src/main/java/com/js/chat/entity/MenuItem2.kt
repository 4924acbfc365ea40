/*
 * Holds a menu entry with a mutable status and moves it through Android Parcels, writing and
 * reading title, name, icon and status in the same order.
 */
package com.js.chat.entity

import android.os.Parcel
import android.os.Parcelable

class MenuItem2(
        val title: String,
        val name: String,
        val icon: String,
        var status: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(title)
        out.writeString(name)
        out.writeString(icon)
        out.writeInt(status)
    }

    class MenuItemCreator : Parcelable.Creator<MenuItem2> {

        override fun createFromParcel(parcel: Parcel): MenuItem2 {
            // The reads follow the write order; SignInfo calls this creator for each nested item.
            return MenuItem2(parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<MenuItem2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MenuItem2> = MenuItemCreator()
    }
}
