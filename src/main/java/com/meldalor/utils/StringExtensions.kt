package com.meldalor.utils

import android.text.Spanned
import com.solrerix.ui.core.common.ext.asHtml as asSpannedHtml
import com.solrerix.ui.core.common.ext.asPhoneNumber as asFormattedPhoneNumber

/**
 * Formats with the mask when given, otherwise in the US style; spaces become non-breaking.
 */
fun String.asPhoneNumber(mask: String? = null): String = asFormattedPhoneNumber(mask)

fun String.asHtml(): Spanned = asSpannedHtml()
