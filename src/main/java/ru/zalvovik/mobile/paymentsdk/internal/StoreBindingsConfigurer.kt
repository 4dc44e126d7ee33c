/*
 * Inside a bindings builder, sends the presenter store's states to the view and its labels to a
 * result handler built from the presenter and the fragment.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class StoreBindingsConfigurer(
    private val feature: PaymentSummaryPresenter,
    private val binder: PaymentSummaryView,
    private val dispatcher: SignUpFragment,
) : (BindingsBuilder) -> Unit {
    override fun invoke(builder: BindingsBuilder) = with(builder) {

        StoreFlows.stateFlow(feature.store) bindTo binder

        // Each invoke creates a new ResultEventHandler for this binding.
        StoreFlows.labelFlow(feature.store) bindTo ResultEventHandler(feature, dispatcher)
    }
}
