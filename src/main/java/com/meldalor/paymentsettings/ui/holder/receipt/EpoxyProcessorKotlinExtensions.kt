/*
 * Kotlin builder helpers for Epoxy's ModelCollector: each one creates a receipt model, runs the
 * caller's initializer block on it, and adds it to the collector.
 */
package com.meldalor.paymentsettings.ui.holder.receipt

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.receiptChannel(modelInitializer: ReceiptChannelEpoxyModelBuilder.() -> Unit) {
    add(ReceiptChannelEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.receiptChannelHeader(modelInitializer: ReceiptChannelHeaderEpoxyModelBuilder.() -> Unit) {
    add(ReceiptChannelHeaderEpoxyModel_().apply(modelInitializer))
}
