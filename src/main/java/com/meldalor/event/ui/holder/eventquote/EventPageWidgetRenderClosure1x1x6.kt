/*
 * A function object that passes each CouponHistoryIncomingUiEvent to onHistoryUiEventCallback on
 * its widget. That method hands it to the callback set through historyUiEventCallback, or drops it
 * under the no-op default. The getters describe the target method.
 */
package com.meldalor.event.ui.holder.eventquote

import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class EventPageWidgetRenderClosure1x1x6(private val receiver: EventPageWidget) : (CouponHistoryIncomingUiEvent) -> Unit {
    fun getName() = "onHistoryUiEventCallback"

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(EventPageWidget::class.java)

    fun getSignature() = "onHistoryUiEventCallback(Lcom/meldalor/history/ui/event/CouponHistoryIncomingUiEvent;)V"

    override fun invoke(p1: CouponHistoryIncomingUiEvent) {
        (receiver as EventPageWidget).onHistoryUiEventCallback(p1)
    }
}
