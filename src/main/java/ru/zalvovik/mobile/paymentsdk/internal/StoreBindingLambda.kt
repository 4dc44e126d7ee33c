/*
 * Binds the sign-in component's store states to the progress view; labels are not bound here.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class StoreBindingLambda(private val store: SignInComponent, private val binder: ProgressView) : Function1<BindingsBuilder, Unit> {
    override fun invoke(builder: BindingsBuilder) {
        with(builder) { StoreFlows.stateFlow(store.store) bindTo binder }
    }
}
