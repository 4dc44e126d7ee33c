/*
 * Adds ModelCollector extensions that create an Epoxy model for a schedule widget, configure it
 * through a builder lambda and add it in a single call.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule

import com.airbnb.epoxy.ModelCollector

// region WorldCupDateGroupWidget generated builder
inline fun ModelCollector.worldCupDateGroupWidget(
    modelInitializer: WorldCupDateGroupWidgetBuilder.() -> Unit
) {
    // The initializer runs on the new model before add, so the collector receives it fully
    // configured.
    add(WorldCupDateGroupWidget_().apply { modelInitializer() })
}

// endregion
// region WorldCupDateItemWidget generated builder
inline fun ModelCollector.worldCupDateItemWidget(
    modelInitializer: WorldCupDateItemWidgetBuilder.() -> Unit
) {
    add(WorldCupDateItemWidget_().apply { modelInitializer() })
}

// endregion
// region WorldCupScheduleWidget generated builder
inline fun ModelCollector.worldCupScheduleWidget(
    modelInitializer: WorldCupScheduleWidgetBuilder.() -> Unit
) {
    add(WorldCupScheduleWidget_().apply { modelInitializer() })
}

// endregion
