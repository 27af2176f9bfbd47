/*
 * Wraps one image URL so the XUI preview widget can display it and pass it between screens as a
 * Parcelable; it never supplies a video URL or bounds.
 */
package com.dorlalor.ai.bean

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo

class ImgPreview(var imgUrl: String) : IPreviewInfo {

    /**
     * Restores the URL written by writeToParcel, turning a null read into an empty string.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun getUrl(): String {
        return imgUrl
    }

    override fun getVideoUrl(): String? {
        return null
    }

    override fun getBounds(): Rect? {
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // Only the URL is written, matching the single read in the Parcel constructor.
        dest?.writeString(imgUrl)
    }

    companion object CREATOR : Parcelable.Creator<ImgPreview> {
        override fun createFromParcel(parcel: Parcel): ImgPreview {
            return ImgPreview(parcel)
        }

        override fun newArray(size: Int): Array<ImgPreview?> {
            return arrayOfNulls(size)
        }
    }

}
