/*
 * Connects the store to the screen: each state goes to the view, and each label goes to a
 * PaymentStateEffectsHandler built from the owner and the fragment.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class ScreenBindings(
    private val owner: PaymentComponent3,
    private val input: SdkView,
    private val output: WalletFragment,
) : (BindingsBuilder) -> Unit {
    override fun invoke(b: BindingsBuilder) = with(b) {
        owner.store.stateFlow bindTo input
        owner.store.labelFlow bindTo PaymentStateEffectsHandler(owner, output)::handle
    }
}
