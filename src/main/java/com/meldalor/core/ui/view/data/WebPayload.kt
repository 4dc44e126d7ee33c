/*
 * Describes a web screen by url, title, optional drawer policy and an embedded flag, written to a
 * Parcel in a fixed order that CREATOR reads back. The title uses Java serialization, and the
 * policy is stored as a nested parcelable. The secondary constructor wraps a plain String title in
 * StringVO.Plain.
 */
package com.meldalor.core.ui.view.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.ui.data.BaseScreenPayload
import com.meldalor.core.ui.vo.StringVO
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy

class WebPayload(
    val url: String,
    val title: StringVO,
    val drawerMenuItemPolicy: DrawerMenuItemPolicy?,
    val isEmbedded: Boolean
) : BaseScreenPayload() {

    @Suppress("unused")
    constructor(
        url: String,
        title: String,
        drawerMenuItemPolicy: DrawerMenuItemPolicy?,
        isEmbedded: Boolean
    ) : this(url, StringVO.Plain(title), drawerMenuItemPolicy, isEmbedded)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeSerializable(title)
        parcel.writeParcelable(drawerMenuItemPolicy, flags)
        // The Boolean is stored as 1 or 0; on read, any non-zero value counts as true.
        parcel.writeInt(if (isEmbedded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebPayload> = object : Parcelable.Creator<WebPayload> {
            override fun createFromParcel(parcel: Parcel): WebPayload? {
                // The read order must match writeToParcel. The url is asserted non-null, so a null
                // read throws here, and the policy is loaded with this class's class loader.
                return WebPayload(
                    url = parcel.readString()!!,
                    title = parcel.readSerializable() as StringVO,
                    drawerMenuItemPolicy = parcel.readParcelable(WebPayload::class.java.classLoader),
                    isEmbedded = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<WebPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
