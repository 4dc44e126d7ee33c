/*
 * Epoxy builder helpers for a ModelCollector, one per row type. Each function creates the
 * generated model class, runs the caller's configuration lambda on it and adds it to the
 * collector. The lambda must set every lateinit attribute, because the model's bind reads those
 * attributes.
 */
package com.meldalor.feature.results.impl.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.event(modelInitializer: EventEpoxyModelBuilder.() -> Unit): Unit =
    add(EventEpoxyModel_().apply(modelInitializer))

inline fun ModelCollector.filterHeader(modelInitializer: FilterHeaderEpoxyModelBuilder.() -> Unit): Unit =
    add(FilterHeaderEpoxyModel_().apply(modelInitializer))

inline fun ModelCollector.filterItem(modelInitializer: FilterItemEpoxyModelBuilder.() -> Unit): Unit =
    add(FilterItemEpoxyModel_().apply(modelInitializer))

inline fun ModelCollector.subEvent(modelInitializer: SubEventEpoxyModelBuilder.() -> Unit): Unit =
    add(SubEventEpoxyModel_().apply(modelInitializer))

inline fun ModelCollector.tournament(modelInitializer: TournamentEpoxyModelBuilder.() -> Unit): Unit =
    add(TournamentEpoxyModel_().apply(modelInitializer))
