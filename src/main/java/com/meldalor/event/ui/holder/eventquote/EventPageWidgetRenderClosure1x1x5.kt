/*
 * A no-argument function object that calls onCouponHistoryToggleListener on its widget, which
 * sends ToggleCouponHistory. The getters report the method name, owning class and signature.
 */
package com.meldalor.event.ui.holder.eventquote

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class EventPageWidgetRenderClosure1x1x5(private val receiver: EventPageWidget) : () -> Unit {
    fun getName() = "onCouponHistoryToggleListener"

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(EventPageWidget::class.java)

    fun getSignature() = "onCouponHistoryToggleListener()V"

    override fun invoke() {
        (receiver as EventPageWidget).onCouponHistoryToggleListener()
    }
}
