package com.meldalor.search.impl.fon.ui.holder

import com.airbnb.epoxy.ModelCollector

/**
 * An extension function for the EventWidget view that allows building
 * models for EventWidget using a DSL.
 */
public inline fun ModelCollector.eventWidget(modelInitializer: EventWidgetBuilder.() -> Unit) {
  // The initializer runs on the new model before add(), so every property set in the block is
  // already on the model when the collector receives it; setting properties after add() would
  // happen outside this call.
  add(EventWidget_().apply { modelInitializer() })
}

/**
 * An extension function for the PlainHeaderWidget view that allows building
 * models for PlainHeaderWidget using a DSL.
 */
public inline fun ModelCollector.plainHeaderWidget(modelInitializer: PlainHeaderWidgetBuilder.() ->
    Unit) {
  // A fresh PlainHeaderWidget_ is created on every call, so invoking this twice adds two separate
  // models rather than updating one.
  add(PlainHeaderWidget_().apply { modelInitializer() })
}

/**
 * An extension function for the RecentQueryWidget view that allows building
 * models for RecentQueryWidget using a DSL.
 */
public inline fun ModelCollector.recentQueryWidget(modelInitializer: RecentQueryWidgetBuilder.() ->
    Unit) {
  // Because the function is inline, the lambda is not allocated and may use non-local return,
  // which would skip add() and leave no model collected.
  add(RecentQueryWidget_().apply { modelInitializer() })
}

/**
 * An extension function for the SearchHintWidget view that allows building
 * models for SearchHintWidget using a DSL.
 */
public inline fun ModelCollector.searchHintWidget(modelInitializer: SearchHintWidgetBuilder.() ->
    Unit) {
  add(SearchHintWidget_().apply { modelInitializer() })
}

/**
 * An extension function for the SearchTargetWidget view that allows building
 * models for SearchTargetWidget using a DSL.
 */
public inline fun ModelCollector.searchTargetWidget(modelInitializer: SearchTargetWidgetBuilder.()
    -> Unit) {
  // If the initializer throws, add() is never reached and no SearchTargetWidget_ model is
  // collected.
  add(SearchTargetWidget_().apply { modelInitializer() })
}

/**
 * An extension function for the SimplifiedTournamentWithDateWidget view that allows building
 * models for SimplifiedTournamentWithDateWidget using a DSL.
 */
public inline fun ModelCollector.simplifiedTournamentWithDateWidget(modelInitializer:
    SimplifiedTournamentWithDateWidgetBuilder.() -> Unit) {
  add(SimplifiedTournamentWithDateWidget_().apply { modelInitializer() })
}

/**
 * An extension function for the SimplifiedTournamentWithoutDateWidget view that allows building
 * models for SimplifiedTournamentWithoutDateWidget using a DSL.
 */
public inline fun ModelCollector.simplifiedTournamentWithoutDateWidget(modelInitializer:
    SimplifiedTournamentWithoutDateWidgetBuilder.() -> Unit) {
  add(SimplifiedTournamentWithoutDateWidget_().apply { modelInitializer() })
}

/**
 * An extension function for the TournamentWidget view that allows building
 * models for TournamentWidget using a DSL.
 */
public inline fun ModelCollector.tournamentWidget(modelInitializer: TournamentWidgetBuilder.() ->
    Unit) {
  add(TournamentWidget_().apply { modelInitializer() })
}
