/*
 * Lambda that returns the error text logged when the SMS-code withdrawal flow fails.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal val WithdrawFailureMessage = { "Failed to withdraw" }
