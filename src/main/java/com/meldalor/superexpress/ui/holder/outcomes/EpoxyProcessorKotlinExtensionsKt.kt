/*
 * Lets Epoxy model-building blocks add game and tournament models. Each model is configured by its
 * initializer and then added to the collector in call order.
 */
package com.meldalor.superexpress.ui.holder.outcomes

import com.airbnb.epoxy.ModelCollector

/**
 * Builder for a {@link SuperexpressGameEpoxyModel_}.
 */
inline fun ModelCollector.superexpressGame(modelInitializer: SuperexpressGameEpoxyModelBuilder.() -> Unit) {
  add(SuperexpressGameEpoxyModel_().apply { modelInitializer() })
}

/**
 * Builder for a {@link SuperexpressTournamentEpoxyModel_}.
 */
inline fun ModelCollector.superexpressTournament(modelInitializer: SuperexpressTournamentEpoxyModelBuilder.() -> Unit) {
  add(SuperexpressTournamentEpoxyModel_().apply { modelInitializer() })
}
