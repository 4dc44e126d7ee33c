/*
 * Gives Kotlin model-building blocks a DSL-style call for each of eight statistic widget models.
 * Each function creates a new model of the underscore class and runs the caller's initializer on
 * it through its builder interface. Only after that does it add the model to the collector, so the
 * order of calls sets the order of rows. Because the functions are inline, the initializer lambda
 * is inlined at each call site.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.eventDetailsPageWidget(modelInitializer: EventDetailsPageWidgetBuilder.() -> Unit) {
    add(EventDetailsPageWidget_().apply(modelInitializer))
}

inline fun ModelCollector.worldCupPlayerEventItemWidget(modelInitializer: WorldCupPlayerEventItemWidgetBuilder.() -> Unit) {
    add(WorldCupPlayerEventItemWidget_().apply(modelInitializer))
}

inline fun ModelCollector.worldCupPlayerLeftWidget(modelInitializer: WorldCupPlayerLeftWidgetBuilder.() -> Unit) {
    add(WorldCupPlayerLeftWidget_().apply(modelInitializer))
}

inline fun ModelCollector.worldCupPlayerRightWidget(modelInitializer: WorldCupPlayerRightWidgetBuilder.() -> Unit) {
    add(WorldCupPlayerRightWidget_().apply(modelInitializer))
}

inline fun ModelCollector.worldCupPlayersHeaderWidget(modelInitializer: WorldCupPlayersHeaderWidgetBuilder.() -> Unit) {
    add(WorldCupPlayersHeaderWidget_().apply(modelInitializer))
}

inline fun ModelCollector.worldCupPlayersRowWidget(modelInitializer: WorldCupPlayersRowWidgetBuilder.() -> Unit) {
    add(WorldCupPlayersRowWidget_().apply(modelInitializer))
}

inline fun ModelCollector.worldCupStatisticsRowWidget(modelInitializer: WorldCupStatisticsRowWidgetBuilder.() -> Unit) {
    add(WorldCupStatisticsRowWidget_().apply(modelInitializer))
}

inline fun ModelCollector.worldCupTrainersRowWidget(modelInitializer: WorldCupTrainersRowWidgetBuilder.() -> Unit) {
    add(WorldCupTrainersRowWidget_().apply(modelInitializer))
}
