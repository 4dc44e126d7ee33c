package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Log message for an installed-bank click while the search screen is empty.
 */
internal class EmptySearchBankClickMessageLambda : () -> String {

    /**
     * Constant message for a click that should not occur while search shows no banks.
     */
    override fun invoke(): String =
        "onInstalledBankClick illegal state, empty search screen"
}
