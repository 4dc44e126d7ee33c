/*
 * Supplies builder-style functions for the play-off widget models. Each one creates a new model,
 * lets the caller's lambda set its properties through the matching builder type, then adds the
 * configured model to the receiving ModelCollector.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import com.airbnb.epoxy.ModelCollector

/**
 * The initializer runs fully inside apply before add, so any id and props it sets are already on
 * the model when the collector receives it.
 */
fun ModelCollector.worldCupPlayOffColumnWidget(modelInitializer: WorldCupPlayOffColumnWidgetBuilder.() -> Unit) {
    return add(WorldCupPlayOffColumnWidget_().apply(modelInitializer))
}

fun ModelCollector.worldCupPlayOffEventWidget(modelInitializer: WorldCupPlayOffEventWidgetBuilder.() -> Unit) {
    return add(WorldCupPlayOffEventWidget_().apply(modelInitializer))
}

fun ModelCollector.worldCupPlayOffFilterItemWidget(modelInitializer: WorldCupPlayOffFilterItemWidgetBuilder.() -> Unit) {
    return add(WorldCupPlayOffFilterItemWidget_().apply(modelInitializer))
}

fun ModelCollector.worldCupPlayOffFiltersWidget(modelInitializer: WorldCupPlayOffFiltersWidgetBuilder.() -> Unit) {
    return add(WorldCupPlayOffFiltersWidget_().apply(modelInitializer))
}

fun ModelCollector.worldCupPlayOffGroupWidget(modelInitializer: WorldCupPlayOffGroupWidgetBuilder.() -> Unit) {
    return add(WorldCupPlayOffGroupWidget_().apply(modelInitializer))
}

fun ModelCollector.worldCupPlayOffPageWidget(modelInitializer: WorldCupPlayOffPageWidgetBuilder.() -> Unit) {
    return add(WorldCupPlayOffPageWidget_().apply(modelInitializer))
}

fun ModelCollector.worldCupPlayOffRowWidget(modelInitializer: WorldCupPlayOffRowWidgetBuilder.() -> Unit) {
    return add(WorldCupPlayOffRowWidget_().apply(modelInitializer))
}

fun ModelCollector.worldCupPlayOffWidget(modelInitializer: WorldCupPlayOffWidgetBuilder.() -> Unit) {
    return add(WorldCupPlayOffWidget_().apply(modelInitializer))
}
