package ru.zalvovik.mobile.paymentsdk.internal

internal class PhoneMaskFormatter {

    /**
     * Applies PHONE_MASK to the raw phone string.
     */
    fun maskPhone(phone: String): String {
        return applyMask(phone, PHONE_MASK)
    }
}
