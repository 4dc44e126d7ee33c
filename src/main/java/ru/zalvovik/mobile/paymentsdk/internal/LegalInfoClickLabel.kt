/*
 * A singleton function object whose every call returns one fixed string label.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object LegalInfoClickLabel : () -> String {
    override fun invoke() = "onLegalInfoClick"
}
