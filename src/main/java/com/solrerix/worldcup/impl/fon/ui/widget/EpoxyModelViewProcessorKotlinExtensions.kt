/*
 * Gives ModelCollector a builder-style call for each world-cup widget model in this package. Each
 * function creates a fresh instance of the underscore-suffixed model class, runs the caller's
 * lambda on it through the matching builder interface, and adds the configured model to the
 * collector. Because the functions are inline, the lambda is expanded at the call site. No object
 * is created per call. If the lambda throws, nothing is added, since add runs only after apply
 * returns.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import com.airbnb.epoxy.ModelCollector

/**
 * apply returns the same model once the lambda has configured it, so add receives that configured
 * instance.
 */
inline fun ModelCollector.worldCupNewsItemWidget(modelInitializer: WorldCupNewsItemWidgetBuilder.() -> Unit) {
    add(WorldCupNewsItemWidget_().apply(modelInitializer))
}
inline fun ModelCollector.worldCupNewsWidget(modelInitializer: WorldCupNewsWidgetBuilder.() -> Unit) {
    add(WorldCupNewsWidget_().apply(modelInitializer))
}
inline fun ModelCollector.worldCupOutcomesAndEventsHeaderWidget(modelInitializer: WorldCupOutcomesAndEventsHeaderWidgetBuilder.() -> Unit) {
    add(WorldCupOutcomesAndEventsHeaderWidget_().apply(modelInitializer))
}
inline fun ModelCollector.worldCupOutcomesAndEventsPreHeaderWidget(modelInitializer: WorldCupOutcomesAndEventsPreHeaderWidgetBuilder.() -> Unit) {
    add(WorldCupOutcomesAndEventsPreHeaderWidget_().apply(modelInitializer))
}
inline fun ModelCollector.worldCupOverviewFilterItemWidget(modelInitializer: WorldCupOverviewFilterItemWidgetBuilder.() -> Unit) {
    add(WorldCupOverviewFilterItemWidget_().apply(modelInitializer))
}
inline fun ModelCollector.worldCupOverviewFilterWidget(modelInitializer: WorldCupOverviewFilterWidgetBuilder.() -> Unit) {
    add(WorldCupOverviewFilterWidget_().apply(modelInitializer))
}
inline fun ModelCollector.worldCupOverviewModeSelectItemWidget(modelInitializer: WorldCupOverviewModeSelectItemWidgetBuilder.() -> Unit) {
    add(WorldCupOverviewModeSelectItemWidget_().apply(modelInitializer))
}
inline fun ModelCollector.worldCupOverviewModeSelectWidget(modelInitializer: WorldCupOverviewModeSelectWidgetBuilder.() -> Unit) {
    add(WorldCupOverviewModeSelectWidget_().apply(modelInitializer))
}
inline fun ModelCollector.worldCupOverviewWidget(modelInitializer: WorldCupOverviewWidgetBuilder.() -> Unit) {
    add(WorldCupOverviewWidget_().apply(modelInitializer))
}
inline fun ModelCollector.worldCupProblemStateWidget(modelInitializer: WorldCupProblemStateWidgetBuilder.() -> Unit) {
    // Follows the same pattern as the others, and each call adds exactly one model.
    add(WorldCupProblemStateWidget_().apply(modelInitializer))
}
