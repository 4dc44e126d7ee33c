package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Gives the Dradadex wrapper of the payment SDK.
 */
internal interface DradadexModule {
    fun screen(): DradadexWrapper
}
