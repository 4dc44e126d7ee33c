/*
 * Declares an empty internal interface with no members or behavior.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal interface PaymentSdkMarker
