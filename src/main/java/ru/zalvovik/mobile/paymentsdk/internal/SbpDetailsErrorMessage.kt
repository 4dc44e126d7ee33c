/*
 * A lambda that returns fixed error text when sbpPaymentDetails fails.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal val SbpDetailsErrorMessage = { "Could not load sbpPaymentDetails" }
