/*
 * Holds a constant function that always returns the label "onPaymentInfoClick".
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object PaymentInfoClickLabel : () -> String by { "onPaymentInfoClick" }
