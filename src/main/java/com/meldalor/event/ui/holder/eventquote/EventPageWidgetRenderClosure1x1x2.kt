/*
 * A function object that passes each QuoteVO to onQuoteClickListener on its widget, which sends
 * OnQuoteClicked. getName, getOwner and getSignature report that method's name, owning class and
 * JVM signature.
 */
package com.meldalor.event.ui.holder.eventquote

import com.meldalor.data.vo.QuoteVO
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class EventPageWidgetRenderClosure1x1x2(private val receiver: EventPageWidget) : (QuoteVO) -> Unit {
    fun getName() = "onQuoteClickListener"

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(EventPageWidget::class.java)

    fun getSignature() = "onQuoteClickListener(Lcom/meldalor/data/vo/QuoteVO;)V"

    override fun invoke(p1: QuoteVO) {
        (receiver as EventPageWidget).onQuoteClickListener(p1)
    }
}
