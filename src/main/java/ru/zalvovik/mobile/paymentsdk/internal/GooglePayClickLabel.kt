/*
 * A singleton function that always returns a fixed Google Pay click label string.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object GooglePayClickLabel : Function0<String> by { "onGooglePayClick" }
