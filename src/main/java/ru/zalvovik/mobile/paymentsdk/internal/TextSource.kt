/*
 * Holds display text either as a literal string or as a string resource id, and is parcelable so
 * it can be stored in a Bundle.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

internal sealed class TextSource : Parcelable {

    @Parcelize
    data class RawText(val rawString: String) : TextSource()

    @Parcelize
    data class ResText(@StringRes val resId: Int) : TextSource()
}
