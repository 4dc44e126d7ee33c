/*
 * Declares the intent, state and label types for an MVIKotlin Store. Its one label asks to open
 * the splash screen, optionally in a bottom sheet.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store

internal interface PaymentStore :
    Store<PaymentStore.Intent2, PaymentStore.State, PaymentStore.Label> {
    sealed class Status2 {
        object Ready : Status2()
    }

    abstract class Intent2

    object State

    sealed class Label {
        data class OpenSplash(val inBottomSheet: Boolean) : Label()
    }
}
