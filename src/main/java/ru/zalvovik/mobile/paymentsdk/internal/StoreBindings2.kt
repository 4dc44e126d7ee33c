/*
 * Binds the confirmation store to the UI: each state goes to confirmationView, and each label goes
 * to emit on a new StateEffectCollector built from the view model and the legal-info fragment.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class StoreBindings2(
    private val viewModel: ConfirmationViewModel,
    private val confirmationView: ConfirmationView,
    private val legalInfoFragment: LegalInfoFragment,
) : Function1<BindingsBuilder, Unit> {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            viewModel.store.stateFlow bindTo confirmationView
            viewModel.store.labelFlow bindTo StateEffectCollector(viewModel, legalInfoFragment)::emit
        }
    }
}
