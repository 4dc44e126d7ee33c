/*
 * String helpers for phone input: the +7 prefix, mask formatting and value extraction, digit
 * stripping and blank-to-null.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

/**
 * Example: "9123456789" gives "+79123456789", and "+79123456789" is returned unchanged.
 */
internal fun String.addPlusSeven() = if (!startsWith("+7")) "+7$this" else this

internal fun String.formatWithMask(mask: InputMask): String {
    val regex = Mask(mask.mask)
        .apply(CaretString(this, length, CaretString.CaretGravity.FORWARD(false)))
    return regex.formattedText.string
}

internal fun String.extractMaskedValue(mask: InputMask): String {
    val regex = Mask(mask.mask)
        .apply(CaretString(this, length, CaretString.CaretGravity.FORWARD(false)))
    return regex.extractedValue
}

internal fun String.removeNonDigits() = replace("\\D".toRegex(), "")

internal fun String.blankToNull() = if (isBlank()) null else this
