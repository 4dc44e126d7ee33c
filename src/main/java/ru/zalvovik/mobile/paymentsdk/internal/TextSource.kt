package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Text is either a literal string or a string resource id, and both survive parceling across
 * screens.
 */
sealed class TextSource : Parcelable {

    @Parcelize
    data class Raw(val rawString: String) : TextSource()

    @Parcelize
    data class Res(@StringRes val resId: Int) : TextSource()
}
