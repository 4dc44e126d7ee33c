/*
 * Each helper creates its underscore model, applies the caller's setup block, then adds it to the
 * collector.
 */
package com.meldalor.tickets.ui.holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.ticket(modelInitializer: TicketEpoxyModelBuilder.() -> Unit) {
    add(TicketEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.ticketCategory(modelInitializer: TicketCategoryEpoxyModelBuilder.() -> Unit) {
    add(TicketCategoryEpoxyModel_().apply(modelInitializer))
}
