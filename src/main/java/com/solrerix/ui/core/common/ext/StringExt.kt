/*
 * Converts strings into image and text value objects, HTML spans and formatted phone numbers.
 * Phone formatting uses an input mask when one is given, and US number formatting otherwise.
 */
package com.solrerix.ui.core.common.ext

import android.os.Build
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.text.Spanned
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import timber.log.Timber

fun String.asImageUrl() = IImageVO.Url(this)

fun String.asHtml(): Spanned {
    // The FROM_HTML_MODE_COMPACT overload exists only from API 24, so older devices fall back to
    // the one-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

fun String.asVO(): IStringVO = IStringVO.Plain(this)

fun String.asPhoneNumber(mask: String? = null): String {
    return try {
        val formatted = if (mask != null) {
            val maskObject = Mask(mask)
            val result = maskObject.apply(
                CaretString(
                    this,
                    this.lastIndex,
                    CaretString.CaretGravity.FORWARD(false)
                )
            )
            result.formattedText.string
        } else {
            PhoneNumberUtils.formatNumber(this, "us") ?: this
        }
        // Non-breaking spaces keep the formatted number from wrapping across lines.
        formatted.replace(" ", "\u00A0")
    } catch (e: Exception) {
        Timber.e(e)
        this
    }
}
