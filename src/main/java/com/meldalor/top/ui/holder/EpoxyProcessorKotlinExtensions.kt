/*
 * Adds one ModelCollector extension for each generated Epoxy model class, so a model-building
 * block can declare a row as topEvent { ... } instead of creating and adding the model by hand.
 * Each function creates a new underscore-suffixed model, runs the caller's lambda on it through
 * its builder interface, and then adds it to the collector.
 */
package com.meldalor.top.ui.holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.topDisciplineHeader(modelInitializer: TopDisciplineHeaderEpoxyModelBuilder.() -> Unit) {
  // apply runs the initializer before add, so the id and every attribute must be set inside the
  // lambda, because the model is added as soon as the lambda returns.
  add(TopDisciplineHeaderEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.topDisciplineTitle(modelInitializer: TopDisciplineTitleEpoxyModelBuilder.() -> Unit) {
  add(TopDisciplineTitleEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.topEvent(modelInitializer: TopEventEpoxyModelBuilder.() -> Unit) {
  add(TopEventEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.topMarket(modelInitializer: TopMarketEpoxyModelBuilder.() -> Unit) {
  add(TopMarketEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.topSection(modelInitializer: TopSectionEpoxyModelBuilder.() -> Unit) {
  add(TopSectionEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.topSmartFilter(modelInitializer: TopSmartFilterEpoxyModelBuilder.() -> Unit) {
  add(TopSmartFilterEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.topSmartFilters(modelInitializer: TopSmartFiltersEpoxyModelBuilder.() -> Unit) {
  add(TopSmartFiltersEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.topTournament(modelInitializer: TopTournamentEpoxyModelBuilder.() -> Unit) {
  add(TopTournamentEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.topTournamentHeader(modelInitializer: TopTournamentHeaderEpoxyModelBuilder.() -> Unit) {
  add(TopTournamentHeaderEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.topTournaments(modelInitializer: TopTournamentsEpoxyModelBuilder.() -> Unit) {
  add(TopTournamentsEpoxyModel_().apply(modelInitializer))
}
