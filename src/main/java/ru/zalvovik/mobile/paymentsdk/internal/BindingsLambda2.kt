/*
 * Connects the payment view model's store labels to an ActionProcessor built from that view model
 * and the fragment, each time a bindings builder invokes it.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class BindingsLambda2 internal constructor(

    @JvmField val feature: PaymentViewModel2,

    @JvmField val actor: YmFragment
) : Function1<BindingsBuilder, Unit> {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            // A new ActionProcessor is created on every invoke call, and it receives each label
            // emitted by the flow.
            feature.store.labelFlow() bindTo ActionProcessor(feature, actor)::process
        }
    }

}
