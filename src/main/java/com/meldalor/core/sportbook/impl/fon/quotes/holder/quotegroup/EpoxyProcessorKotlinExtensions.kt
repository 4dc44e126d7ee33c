/*
 * Extension functions that let code building Epoxy models add quote-group models in DSL style:
 * each one creates the generated model, runs the caller's block on it, then adds it to the
 * collector.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.holder.quotegroup

import com.airbnb.epoxy.ModelCollector

/**
 * The model is added only after the initializer block has run, so any attributes set in the block
 * are already in place when the collector receives it.
 */
inline fun ModelCollector.multiTitleQuoteGroup(modelInitializer: MultiTitleQuoteGroupEpoxyModelBuilder.() -> Unit) {
    add(MultiTitleQuoteGroupEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.quoteGroup(modelInitializer: QuoteGroupEpoxyModelBuilder.() -> Unit) {
    add(QuoteGroupEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.singleTitleQuoteGroup(modelInitializer: SingleTitleQuoteGroupEpoxyModelBuilder.() -> Unit) {
    add(SingleTitleQuoteGroupEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.subEventQuoteGroup(modelInitializer: SubEventQuoteGroupEpoxyModelBuilder.() -> Unit) {
    add(SubEventQuoteGroupEpoxyModel_().apply(modelInitializer))
}
