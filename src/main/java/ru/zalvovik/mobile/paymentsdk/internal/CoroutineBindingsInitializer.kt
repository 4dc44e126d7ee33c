package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class CoroutineBindingsInitializer(
    private val component: SignInComponent,
    private val events: QiwiFragment,
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            // Every label from the store is forwarded to the fragment's effect handler.
            component.store.labelFlow() bindTo { events.eventEffectHandler(it) }
        }
    }
}
