package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import kotlinx.coroutines.flow.map

/**
 * Binds the cards store of CardsFragment: states reach the view through the view model's state
 * mapper, labels go to PaymentEffectHandler3.
 */
internal class CardsViewBindings(
    private val viewModel: PaymentSummaryViewModel,
    private val view: PaymentView,
    private val fragment: CardsFragment,
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            StoreFlows.stateFlow(viewModel.store).map(viewModel.stateMapper) bindTo view
            StoreFlows.labelFlow(viewModel.store) bindTo PaymentEffectHandler3(viewModel, fragment)::handle
        }
    }
}
