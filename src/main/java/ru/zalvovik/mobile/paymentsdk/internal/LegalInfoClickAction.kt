package ru.zalvovik.mobile.paymentsdk.internal

/**
 *  Нажатие на юридическую информацию о платеже
 */
internal object LegalInfoClickAction : () -> String {
    /**
     * Returns the fixed event name used for the legal-info click.
     */
    override fun invoke() = "onLegalInfoClick"
}
