/*
 * Parcelable screen payload that carries a web address, a title, an optional drawer menu policy
 * and an embedded flag to the WEB screen. The companion factories build it: internal gives an
 * embedded page and external a non-embedded one with an empty plain title, and both strip
 * whitespace from the url. writeToParcel and CREATOR must keep the same field order: url, title,
 * policy, flag.
 */
package com.meldalor.core.impl.fon.web.ui.view.data

import android.os.Parcel
import android.os.Parcelable
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.navigation.api.screen.BaseScreenPayload
import java.io.Serializable

class WebPayload private constructor(
    val url: String,
    val title: IStringVO,
    val drawerMenuItemPolicy: DrawerMenuItemPolicy?,
    val isEmbedded: Boolean
) : BaseScreenPayload(screenName = ScreenKind.WEB) {

    constructor(
        url: String,
        title: String,
        drawerMenuItemPolicy: DrawerMenuItemPolicy?,
        isEmbedded: Boolean
    ): this(url, IStringVO.Plain(title), drawerMenuItemPolicy, isEmbedded)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // The title must also implement Serializable, or this cast throws ClassCastException.
        dest.writeSerializable(title as Serializable)
        dest.writeParcelable(drawerMenuItemPolicy as Parcelable?, flags)
        // The flag goes out as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (isEmbedded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebPayload> =
            object : Parcelable.Creator<WebPayload> {
                // Reads fields in exactly the order writeToParcel wrote them, so a mismatch would
                // shift every later field.
                override fun createFromParcel(source: Parcel) =
                    WebPayload(
                        url = source.readString()!!,
                        title = source.readSerializable() as IStringVO,
                        drawerMenuItemPolicy = source.readParcelable(WebPayload::class.java.classLoader),
                        isEmbedded = source.readInt() != 0
                    )

                override fun newArray(size: Int): Array<WebPayload?> =
                    arrayOfNulls(size)
            }

        fun internal(
            url: String,
            title: IStringVO = emptyStringVO(),
            drawerMenuItemPolicy: DrawerMenuItemPolicy? = null
        ) = WebPayload(
            url = url.filterNot { char -> char.isWhitespace() },
            title = title,
            drawerMenuItemPolicy = drawerMenuItemPolicy,
            isEmbedded = true
        )

        fun external(url: String) = WebPayload(
            url = url.filterNot { char -> char.isWhitespace() },
            title = "",
            drawerMenuItemPolicy = null,
            isEmbedded = false
        )
    }
}
