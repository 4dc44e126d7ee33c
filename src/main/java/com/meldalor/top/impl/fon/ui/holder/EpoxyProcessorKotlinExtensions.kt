/*
 * Kotlin DSL helpers for Epoxy models. Each function creates a fresh generated model, lets the
 * caller configure it through the builder lambda and adds it to the collector. Because the
 * functions are inline, the lambda runs at once at the call site.
 */
package com.meldalor.top.impl.fon.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.topEvent(modelInitializer: TopEventEpoxyModelBuilder.() -> Unit) {
    add(TopEventEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.topSection(modelInitializer: TopSectionEpoxyModelBuilder.() -> Unit) {
    add(TopSectionEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.topSmartFilter(modelInitializer: TopSmartFilterEpoxyModelBuilder.() -> Unit) {
    add(TopSmartFilterEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.topSmartFilters(modelInitializer: TopSmartFiltersEpoxyModelBuilder.() -> Unit) {
    add(TopSmartFiltersEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.topTournamentHeader(modelInitializer: TopTournamentHeaderEpoxyModelBuilder.() -> Unit) {
    add(TopTournamentHeaderEpoxyModel_().apply(modelInitializer))
}
