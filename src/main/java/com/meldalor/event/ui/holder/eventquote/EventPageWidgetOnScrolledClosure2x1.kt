/*
 * A mutable reference to the vo property of one EventPageWidget. get reads the property, set
 * writes it after a cast to EventQuotesPage, and name, owner and signature describe the property.
 * As with the lateinit itself, get throws before vo is set, and set fails the cast on null or any
 * other type.
 */
package com.meldalor.event.ui.holder.eventquote

import com.meldalor.event.ui.model.EventQuotesPage
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class EventPageWidgetOnScrolledClosure2x1(widget: EventPageWidget) :
    MutablePropertyReference0(widget) {
    override fun get(): Any? {
        return (receiver as EventPageWidget).vo
    }

    override fun set(value: Any?) {
        (receiver as EventPageWidget).vo = value as EventQuotesPage
    }

    override val name: String get() = "vo"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(EventPageWidget::class.java)

    override fun getSignature() = "getVo()Lcom/meldalor/event/ui/model/EventQuotesPage;"
}
