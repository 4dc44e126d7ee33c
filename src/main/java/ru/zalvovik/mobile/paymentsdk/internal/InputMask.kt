package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Common input masks.
 *
 * @property mask Pattern for masking of specify input.
 */
internal enum class InputMask(val mask: String) {
    /**
     * In the bracketed groups, 0 marks a required digit; the +7 prefix and separators are fixed
     * text.
     */
    PHONE_MASK("+7 ([000]) [000]-[00]-[00]"),
    /**
     * The last group is wider so that card numbers longer than 16 digits still fit.
     */
    CARD_NUMBER_MASK("[0000] [0000] [0000] [0000] [0000000]"),
    CARD_EXPIRY_DATE_MASK("[00]/[00]"),
    CARD_CVV_MASK("[0000]")
}
