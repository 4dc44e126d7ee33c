/*
 * Kotlin DSL helpers for Epoxy: each one creates a generated model, runs the caller's initializer
 * block on it, and adds it to the collector in call order.
 */
package com.meldalor.line.ui.holder.quotegroup

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.multiTitleQuoteGroup(modelInitializer: MultiTitleQuoteGroupEpoxyModelBuilder.() -> Unit) {
    add(MultiTitleQuoteGroupEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.quoteGroupSet(modelInitializer: QuoteGroupSetEpoxyModelBuilder.() -> Unit) {
    add(QuoteGroupSetEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.singleTitleQuoteGroup(modelInitializer: SingleTitleQuoteGroupEpoxyModelBuilder.() -> Unit) {
    add(SingleTitleQuoteGroupEpoxyModel_().apply(modelInitializer))
}
