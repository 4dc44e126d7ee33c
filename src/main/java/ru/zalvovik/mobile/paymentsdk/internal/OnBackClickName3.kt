/*
 * Returns the fixed name "onBackClick" on each call and takes no input.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal val OnBackClickName: () -> String = { "onBackClick" }
