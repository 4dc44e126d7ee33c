/*
 * Lambda that returns the error text logged when a saved-card payment fails.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal val SavedCardPaymentErrorMessage = { "failed to perform payment with a saved card" }
