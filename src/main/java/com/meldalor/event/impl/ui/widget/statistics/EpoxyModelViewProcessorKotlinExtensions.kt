/*
 * Adds Epoxy builder functions. Each one creates a generated model instance, runs the caller's
 * configuration lambda on it, and adds the configured model to the collector.
 */
package com.meldalor.event.impl.ui.widget.statistics

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.eventStatisticsWidget(
    modelInitializer: EventStatisticsWidgetBuilder.() -> Unit
) {
  add(EventStatisticsWidget_().apply { modelInitializer() })
}

fun ModelCollector.teamEventResultWidget(
    modelInitializer: TeamEventResultWidgetBuilder.() -> Unit
) {
  add(TeamEventResultWidget_().apply { modelInitializer() })
}

fun ModelCollector.teamEventsResultWidget(
    modelInitializer: TeamEventsResultWidgetBuilder.() -> Unit
) {
  add(TeamEventsResultWidget_().apply { modelInitializer() })
}
