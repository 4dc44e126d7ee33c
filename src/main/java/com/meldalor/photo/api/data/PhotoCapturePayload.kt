/*
 * Carries the target picture Uri and file path, an optional source widget id and the photo type to
 * the capture screen, implementing Parcelable by hand. writeToParcel and Creator.createFromParcel
 * must agree on the order: Uri, path, widget-id marker and value, then the type name.
 */
package com.meldalor.photo.api.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class PhotoCapturePayload constructor(
    val pictureUri: Uri,
    val absolutePicturePath: String,
    val sourceWidgetId: Int? = null,
    val photoType: PhotoType = PhotoType.UNSPECIFIED
) : BaseScreenPayload(ScreenKind.PHOTO_CAPTURE) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pictureUri, flags)
        parcel.writeString(absolutePicturePath)
        // When the id is present, the inner writeInt(1) runs first as a presence marker and the
        // outer writeInt then writes the id, so id 7 writes 1 then 7, while null writes only 0.
        parcel.writeInt(if (sourceWidgetId == null) 0 else {
            parcel.writeInt(1)
            sourceWidgetId
        })
        parcel.writeString(photoType.name)
    }

    class Creator : Parcelable.Creator<PhotoCapturePayload> {
        override fun createFromParcel(parcel: Parcel): PhotoCapturePayload {
            return PhotoCapturePayload(
                pictureUri = parcel.readParcelable(PhotoCapturePayload::class.java.classLoader)!!,
                absolutePicturePath = parcel.readString()!!,
                sourceWidgetId = if (parcel.readInt() == 0) null else parcel.readInt(),
                photoType = PhotoType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PhotoCapturePayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoCapturePayload> = Creator()
    }

}
