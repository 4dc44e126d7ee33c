/*
 * Connects the legal-info store's state flow to the loading view inside an MVIKotlin binding, so
 * each new state reaches the view while the binding is active.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class StoreEventsBinder(
    private val source: LegalInfoComponent,
    private val target: LoadingView2
) : (BindingsBuilder) -> Unit {
    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            source.store.stateFlow bindTo target
        }
    }
}
