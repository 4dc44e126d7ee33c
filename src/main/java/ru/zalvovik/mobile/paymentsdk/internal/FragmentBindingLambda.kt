/*
 * Supplies the bindings block that wires the view model's store to the payment screen through the
 * MVIKotlin bindings builder.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

/**
 * Binds the store's states to [PaymentScreenView] and its labels to [LabelHandler].
 */
internal class FragmentBindingLambda(
    private val viewModel: StatusBinder,
    private val binding: PaymentScreenView,
    private val fragment: Fragment
) : Function1<BindingsBuilder, Unit> {
    override fun invoke(builder: BindingsBuilder) {
        with(builder) { StoreFlows.stateFlow(viewModel.store) bindTo binding }
        // Each run builds a fresh LabelHandler over the view model and the fragment.
        with(builder) { StoreFlows.labelFlow(viewModel.store) bindTo LabelHandler(viewModel, fragment)::handleLabel }
    }
}
