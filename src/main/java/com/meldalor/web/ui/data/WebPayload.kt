/*
 * Carries the arguments for a web screen: URL, title, optional drawer menu policy and an embedded
 * flag. It travels through a Parcel. writeToParcel and the nested Creator must use the same field
 * order and types, and CREATOR exposes that Creator to Android.
 */
package com.meldalor.web.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.vo.StringVO
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy

class WebPayload(
    val url: String,
    val title: StringVO,
    val drawerMenuItemPolicy: DrawerMenuItemPolicy?,
    val isEmbedded: Boolean
) : BaseScreenPayload() {

    /**
     * Convenience form that wraps a raw title string in StringVO.Plain.
     */
    constructor(
        url: String,
        title: String,
        drawerMenuItemPolicy: DrawerMenuItemPolicy?,
        isEmbedded: Boolean
    ) : this(url, StringVO.Plain(title), drawerMenuItemPolicy, isEmbedded)

    /**
     * Field order here (string, serializable, parcelable, int) must match createFromParcel
     * exactly, or fields are read misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // Written as Serializable, so every StringVO variant must be serializable for the
        // read-side cast to succeed.
        parcel.writeSerializable(title)
        parcel.writeParcelable(drawerMenuItemPolicy, flags)
        // Boolean stored as 1 or 0; reading treats any nonzero value as true.
        parcel.writeInt(if (isEmbedded) 1 else 0)
    }

    class Creator : Parcelable.Creator<WebPayload> {
        override fun createFromParcel(parcel: Parcel) =
            WebPayload(
                parcel.readString(),
                parcel.readSerializable() as StringVO,
                parcel.readParcelable(WebPayload::class.java.classLoader) as DrawerMenuItemPolicy?,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<WebPayload?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebPayload> = Creator()
    }

}
