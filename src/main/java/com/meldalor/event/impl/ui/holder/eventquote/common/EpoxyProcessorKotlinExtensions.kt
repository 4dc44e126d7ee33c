/*
 * Epoxy DSL helpers: each builds a generated model, applies the caller's builder lambda to it,
 * then adds it to the collector.
 */
package com.meldalor.event.impl.ui.holder.eventquote.common

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.eventSimpleTable(
  modelInitializer: EventSimpleTableEpoxyModelBuilder.() -> Unit
) {
  add(EventSimpleTableEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.flattenedQuote(
  modelInitializer: FlattenedQuoteEpoxyModelBuilder.() -> Unit
) {
  add(FlattenedQuoteEpoxyModel_().apply(modelInitializer))
}
