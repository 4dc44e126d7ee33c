/*
 * Wraps a fragment as a one-argument function taking HelpCenterUiEvent, so event callbacks can be
 * passed as a plain Function1 while still reaching the fragment; the superclass arguments record
 * arity one and the target method signature.
 */
package com.meldalor.feature.helpcenter.impl.view

import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to HelpCenterSearchFragment.handleUiEvent on the given fragment
internal class HelpCenterSearchFragmentRenderItems(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    HelpCenterSearchFragment::class.java,
    "handleUiEvent",
    "handleUiEvent(Lcom/meldalor/feature/helpcenter/impl/event/HelpCenterUiEvent;)V",
    0
), Function1<HelpCenterUiEvent, Unit> {

    /**
     * The stored receiver is cast back on each event, so a receiver of another type fails here
     * with ClassCastException.
     */
    override fun invoke(p0: HelpCenterUiEvent) {
        (receiver as HelpCenterSearchFragment).handleUiEvent(p0)
    }
}
