package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class PaymentBindingsBuilder(private val controller: SbpWithdrawController, private val view: CloseableView, private val fragment: SignInFragment2) : (BindingsBuilder) -> Unit {
    override fun invoke(p1: BindingsBuilder) {
        with(p1) {
            // Each store state is rendered by the view, and labels go to EffectHandler.
            controller.store.stateFlow bindTo view
            controller.store.labelFlow() bindTo EffectHandler(controller, fragment)::invoke
        }
    }
}
