package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class BindingsLambda(
    private val feature: StorePresenter,
    private val inputHandler: BaseView,
    private val actionMapper: BankAccountInfoFragment,
) : (BindingsBuilder) -> Unit {
    /**
     * State goes to the view and labels go to a new PaymentEventHandler each time the bindings are
     * built.
     */
    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            feature.store.stateFlow bindTo inputHandler
            feature.store.labelFlow bindTo PaymentEventHandler(feature, actionMapper)
        }
    }
}
