/*
 * Navigation payload for the main screen carrying an optional Uri and Bundle. writeToParcel stores
 * the Uri and then the Bundle, and CREATOR reads them back in that same order using this class's
 * class loader. Either value may be null.
 */
package com.meldalor.core.commons.payload

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class MainScreenPayload(val data: Uri?, val bundle: Bundle?) : BaseScreenPayload(ScreenKind.MAIN_SCREEN) {
    companion object {
        val SPONSORS_START_X = "SPONSORS_START_X"
        val ANIMATION_SET_INDEX = "ANIMATION_SET_INDEX"

        @JvmField
        val CREATOR: Parcelable.Creator<MainScreenPayload> =
            object : Parcelable.Creator<MainScreenPayload> {
                override fun createFromParcel(source: Parcel): MainScreenPayload? {
                    // The class loader lets readParcelable find the Uri creator; a null written by
                    // writeParcelable reads back as null.
                    val data = source.readParcelable<Uri>(MainScreenPayload::class.java.classLoader)
                    val bundle = source.readBundle(MainScreenPayload::class.java.classLoader)
                    return MainScreenPayload(data, bundle)
                }

                override fun newArray(size: Int): Array<MainScreenPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
        dest.writeBundle(bundle)
    }
}
