/*
 * A function object that passes each EventAnchorLinkVO to onAnchorLinkClickListener on its widget,
 * turning the link's tabId into an OnTabSelected event. getName, getOwner and getSignature
 * describe that method.
 */
package com.meldalor.event.ui.holder.eventquote

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class EventPageWidgetRenderClosure1x1x7(private val receiver: EventPageWidget) : (EventAnchorLinkVO) -> Unit {
    override fun invoke(p1: EventAnchorLinkVO) {
        (receiver as EventPageWidget).onAnchorLinkClickListener(p1)
    }

    fun getName() = "onAnchorLinkClickListener"

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(EventPageWidget::class.java)

    fun getSignature() = "onAnchorLinkClickListener(Lcom/meldalor/event/ui/holder/eventquote/EventAnchorLinkVO;)V"
}
