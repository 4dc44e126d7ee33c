/*
 * Kotlin DSL helpers that let an Epoxy ModelCollector build receipt channel and header models
 * inline, applying the builder lambda before adding.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.receipt

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.receiptChannel(modelInitializer: ReceiptChannelEpoxyModelBuilder.() -> Unit) {
    add(ReceiptChannelEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.receiptChannelHeader(modelInitializer: ReceiptChannelHeaderEpoxyModelBuilder.() -> Unit) {
    add(ReceiptChannelHeaderEpoxyModel_().apply(modelInitializer))
}
