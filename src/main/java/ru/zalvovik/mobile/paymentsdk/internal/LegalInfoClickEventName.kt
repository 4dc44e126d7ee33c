/*
 * Singleton function that returns the fixed legal-info click event name each time it is invoked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object LegalInfoClickEventName : () -> String by { "onLegalInfoClick" }
