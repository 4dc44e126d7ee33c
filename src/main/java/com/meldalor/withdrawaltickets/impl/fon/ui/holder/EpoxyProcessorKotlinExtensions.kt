/*
 * Builders that create a ticket or withdrawal-ticket model, run the caller's setup block on it and
 * add it to the collector.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.ticket(modelInitializer: TicketEpoxyModelBuilder.() -> Unit) {
    add(TicketEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.withdrawalTicket(modelInitializer: WithdrawalTicketEpoxyModelBuilder.() -> Unit) {
    add(WithdrawalTicketEpoxyModel_().apply(modelInitializer))
}
