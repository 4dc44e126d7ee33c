/*
 * Kotlin builder shortcuts for Epoxy controllers: each function creates the matching
 * underscore-suffixed model, applies the caller's receiver lambda to it, then adds it to the
 * collector.
 */
package com.meldalor.results.ui.holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.event(modelInitializer: EventEpoxyModelBuilder.() -> Unit) {
  // The initializer runs before add, so the collector receives a model that is already fully
  // configured.
  add(EventEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.filterHeader(modelInitializer: FilterHeaderEpoxyModelBuilder.() -> Unit) {
  add(FilterHeaderEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.filterItem(modelInitializer: FilterItemEpoxyModelBuilder.() -> Unit) {
  add(FilterItemEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.subEvent(modelInitializer: SubEventEpoxyModelBuilder.() -> Unit) {
  add(SubEventEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.tournament(modelInitializer: TournamentEpoxyModelBuilder.() -> Unit) {
  add(TournamentEpoxyModel_().apply(modelInitializer))
}
