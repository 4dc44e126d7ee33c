package ru.zalvovik.mobile.paymentsdk.internal

import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

internal class PhoneMaskFormatter {

    /**
     * Applies PHONE_MASK to the raw phone string.
     */
    fun maskPhone(phone: String): String {
        return applyMask(phone, InputMask.PHONE_MASK.mask)
    }
}

/**
 * Formats [value] with the input mask [format], as the masked fields show it.
 */
private fun applyMask(value: String, format: String): String =
    Mask(format).apply(CaretString(value, value.length, CaretString.CaretGravity.FORWARD(false))).formattedText.string
