/*
 * Builder helpers for the model DSL. Each creates a generated model, runs the caller's setup block
 * on it, and adds it to the collector.
 */
package com.meldalor.event.ui.holder.eventquote.common

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.eventSimpleTable(modelInitializer: EventSimpleTableEpoxyModelBuilder.() -> Unit) {
    add(EventSimpleTableEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.flattenedQuote(modelInitializer: FlattenedQuoteEpoxyModelBuilder.() -> Unit) {
    add(FlattenedQuoteEpoxyModel_().apply(modelInitializer))
}
