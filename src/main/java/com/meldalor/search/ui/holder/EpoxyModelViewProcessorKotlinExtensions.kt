package com.meldalor.search.ui.holder

import com.airbnb.epoxy.ModelCollector

/** Adds a generated EventWidget model to this collector. */
inline fun ModelCollector.eventWidget(modelInitializer: EventWidgetBuilder.() -> Unit) {
  // The initializer runs on the model before add, so every property it sets is in place when the
  // collector receives the model.
  add(EventWidget_().apply { modelInitializer() })
}

/** Adds a generated GeneralMessageWidget model to this collector. */
inline fun ModelCollector.generalMessageWidget(modelInitializer: GeneralMessageWidgetBuilder.() -> Unit) {
  add(GeneralMessageWidget_().apply { modelInitializer() })
}

/** Adds a generated PlainHeaderWidget model to this collector. */
inline fun ModelCollector.plainHeaderWidget(modelInitializer: PlainHeaderWidgetBuilder.() -> Unit) {
  add(PlainHeaderWidget_().apply { modelInitializer() })
}

/** Adds a generated RecentQueryWidget model to this collector. */
inline fun ModelCollector.recentQueryWidget(modelInitializer: RecentQueryWidgetBuilder.() -> Unit) {
  // Same pattern as the other builders: a fresh model instance per call, so each call adds a
  // separate model.
  add(RecentQueryWidget_().apply { modelInitializer() })
}

/** Adds a generated TournamentWidget model to this collector. */
inline fun ModelCollector.tournamentWidget(modelInitializer: TournamentWidgetBuilder.() -> Unit) {
  add(TournamentWidget_().apply { modelInitializer() })
}
