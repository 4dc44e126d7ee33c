/*
 * Lambda that returns the log text for a click on the main button.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal val MainButtonClickMessage2 = { "onMainButtonClick" }
