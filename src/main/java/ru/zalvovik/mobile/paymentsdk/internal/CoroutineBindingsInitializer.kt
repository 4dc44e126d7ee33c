package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class CoroutineBindingsInitializer(
    private val component: SignInComponent,
    private val events: QiwiFragment,
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            // Every label from the store is forwarded to the screen's effect handler.
            component.store.labelFlow() bindTo PaymentEffectHandler2(component, events)::invoke
        }
    }
}
