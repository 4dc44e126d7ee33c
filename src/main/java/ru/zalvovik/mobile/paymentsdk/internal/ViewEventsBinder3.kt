/*
 * Routes the progress view's events into the sign-in store as intents inside an MVIKotlin binding.
 * The event flow is collected only while the binding is active.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events

internal class ViewEventsBinder3(
    private val view: ProgressView,
    private val viewModel: SignInComponent,
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            view.events bindTo viewModel.store
        }
    }
}
