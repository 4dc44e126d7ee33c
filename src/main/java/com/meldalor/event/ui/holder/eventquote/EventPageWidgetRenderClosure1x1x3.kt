/*
 * Forwards like EventPageWidgetRenderClosure1x1x2: each QuoteVO given to invoke goes to
 * onQuoteClickListener on the stored widget. The three getters report that method's name, owner
 * and signature.
 */
package com.meldalor.event.ui.holder.eventquote

import com.meldalor.data.vo.QuoteVO
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class EventPageWidgetRenderClosure1x1x3(private val receiver: EventPageWidget) : (QuoteVO) -> Unit {
    fun getName() = "onQuoteClickListener"

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(EventPageWidget::class.java)

    fun getSignature() = "onQuoteClickListener(Lcom/meldalor/data/vo/QuoteVO;)V"

    override fun invoke(p1: QuoteVO) {
        (receiver as EventPageWidget).onQuoteClickListener(p1)
    }
}
