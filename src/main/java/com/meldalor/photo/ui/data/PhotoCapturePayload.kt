/*
 * Screen payload for photo capture, carrying the picture Uri, its absolute path, the id of the
 * requesting widget and the photo type. writeToParcel writes the fields in a fixed order, and
 * Creator must read them back in that same order.
 */
package com.meldalor.photo.ui.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class PhotoCapturePayload(
        val pictureUri: Uri,
        val absolutePicturePath: String,
        val sourceWidgetId: Int,
        val photoType: PhotoType = PhotoType.UNSPECIFIED
) : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pictureUri, flags)
        parcel.writeString(absolutePicturePath)
        parcel.writeInt(sourceWidgetId)
        // The type is stored by enum name, so renaming a PhotoType constant breaks restoring
        // parcels that hold the old name.
        parcel.writeString(photoType.name)
    }

    class Creator : Parcelable.Creator<PhotoCapturePayload> {

        override fun createFromParcel(parcel: Parcel): PhotoCapturePayload =
                PhotoCapturePayload(
                        parcel.readParcelable<Uri>(PhotoCapturePayload::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        PhotoType.valueOf(parcel.readString()!!)
                )

        override fun newArray(size: Int): Array<PhotoCapturePayload?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PhotoCapturePayload> = Creator()

    }

}
