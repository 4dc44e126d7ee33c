/*
 * Creates a WorldCupScheduleItemWidget_ model, applies the builder lambda to it and adds it to the
 * collector.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule

import com.airbnb.epoxy.ModelCollector

// region WorldCupScheduleItemWidget generated builder
inline fun ModelCollector.worldCupScheduleItemWidget(
    modelInitializer: WorldCupScheduleItemWidgetBuilder.() -> Unit
) {
    add(WorldCupScheduleItemWidget_().apply { modelInitializer() })
}

// endregion
