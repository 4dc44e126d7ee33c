/*
 * A singleton function that always returns a fixed error message about setting offer text.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object OfferTextErrorMessage : () -> String by { "Failed to set offer text" }
