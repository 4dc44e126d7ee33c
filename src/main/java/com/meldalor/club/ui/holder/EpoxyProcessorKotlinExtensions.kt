package com.meldalor.club.ui.holder

import com.airbnb.epoxy.ModelCollector

/**
 * Adds a configured ClubEpoxyModel_ to an Epoxy model collector.
 */
fun ModelCollector.club(modelInitializer: ClubEpoxyModelBuilder.() -> Unit) { add(ClubEpoxyModel_().apply(modelInitializer)) }
