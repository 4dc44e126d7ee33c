/*
 * Binds a model's store in two directions. States go to the view, and labels go to a handler built
 * from the model and the fragment.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class SignInBindings(
    private val model: PaymentComponent,
    private val labelConsumer: ScreenView2,
    private val intentSource: SmsCodeFragment
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            StoreFlows.stateFlow(model.store) bindTo labelConsumer
            // Each invoke creates a new EventHandlerCoroutine and binds its handle method by bound
            // reference.
            StoreFlows.labelFlow(model.store) bindTo EventHandlerCoroutine(
                model,
                intentSource
            )::handle
        }
    }
}
