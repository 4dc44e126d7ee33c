/*
 * Returns the fixed name "handleRedirectGet" on each call and takes no input.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal val RedirectGetNameProvider: () -> String = { "handleRedirectGet" }
