/*
 * Connects a presenter's store to the screen: the store's state flow goes to the input handler,
 * and its label flow goes to a new PaymentEventHandler built from the presenter and the action
 * mapper.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class BindingsLambda(
    private val feature: StorePresenter,
    private val inputHandler: BaseView,
    private val actionMapper: BankAccountInfoFragment,
) : (BindingsBuilder) -> Unit {
    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            StoreFlows.stateFlow(feature.store) bindTo inputHandler
            StoreFlows.labelFlow(feature.store) bindTo PaymentEventHandler(feature, actionMapper)::handleAction
        }
    }
}
