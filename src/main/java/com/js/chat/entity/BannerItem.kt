/*
 * Carries one banner's id, text, image, link and tip fields, supplies its image URL through
 * ImageSource, and can be passed between Android components as a Parcelable.
 */
package com.js.chat.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * @param title 标题
 * @param imageUrl 图片
 * @param link 链接
 */
class BannerItem(
    val id:Int=0,
    val title: String? = null,
    val imageUrl: String? = null,
    val link: String? = null,
    val tispType:Int,
    val tispImg:String? = null
) : ImageSource, Parcelable {
    /**
     * The write order must match the read order in createFromParcel exactly, or every later value
     * lands in the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(link);
        dest.writeInt(tispType);
        dest.writeString(tispImg);
    }

    override fun getImgUrl(): String? = imageUrl

    override fun describeContents(): Int {
        return 0;
    }

    class BannerCreator : Parcelable.Creator<BannerItem> {
        override fun createFromParcel(`in`: Parcel): BannerItem {
            // Reads back in the written order: int, three strings, int, string.
            return BannerItem(`in`.readInt(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readInt(),`in`.readString())
        }

        override fun newArray(size: Int): Array<BannerItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerItem> = BannerCreator()
    }
}
