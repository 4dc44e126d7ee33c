package com.meldalor.event.ui.holder.eventquote

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Zero-argument reference that toggles coupon history through the bound widget.
 */
internal class EventPageWidgetRenderClosure1x1x5(widget: EventPageWidget) :
    FunctionReference(0, widget), () -> Unit {
    override fun getName() = "onCouponHistoryToggleListener"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(EventPageWidget::class.java)

    override fun getSignature() = "onCouponHistoryToggleListener()V"

    /**
     * Sends ToggleCouponHistory through uiEventCallback on each call, with no state kept here.
     */
    override fun invoke() {
        (receiver as EventPageWidget).onCouponHistoryToggleListener()
    }
}
