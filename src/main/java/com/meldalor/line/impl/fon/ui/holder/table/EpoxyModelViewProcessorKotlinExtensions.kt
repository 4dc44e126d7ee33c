/*
 * Extension functions that let code building an Epoxy ModelCollector add each table row model
 * inline. Each creates a new model, runs the caller's lambda on it through its builder interface,
 * then adds it to the collector. Because the lambda runs before add, every property the row needs
 * must be set inside it.
 */
package com.meldalor.line.impl.fon.ui.holder.table

import com.airbnb.epoxy.ModelCollector

//region lineSpecialTableEventWidget
inline fun ModelCollector.lineSpecialTableEventWidget(
    crossinline modelInitializer: LineSpecialTableEventWidgetBuilder.() -> Unit
) {
    // A new instance on every call, so two rows added in one build never share a model.
    val widget = LineSpecialTableEventWidget_()
    // The lambda only sees the builder interface, so it can set props but not reach other model
    // members.
    modelInitializer.invoke(widget)
    // Models reach the collector in call order, which sets their order in the list.
    add(widget)
}
//endregion

//region lineSpecialTableGroupWidget
inline fun ModelCollector.lineSpecialTableGroupWidget(
    crossinline modelInitializer: LineSpecialTableGroupWidgetBuilder.() -> Unit
) {
    val widget = LineSpecialTableGroupWidget_()
    modelInitializer.invoke(widget)
    add(widget)
}
//endregion

//region lineSpecialTableHeaderWidget
inline fun ModelCollector.lineSpecialTableHeaderWidget(
    crossinline modelInitializer: LineSpecialTableHeaderWidgetBuilder.() -> Unit
) {
    val widget = LineSpecialTableHeaderWidget_()
    modelInitializer.invoke(widget)
    add(widget)
}
//endregion

//region lineTableComplexTournamentHeaderWidget
inline fun ModelCollector.lineTableComplexTournamentHeaderWidget(
    crossinline modelInitializer: LineTableComplexTournamentHeaderWidgetBuilder.() -> Unit
) {
    val widget = LineTableComplexTournamentHeaderWidget_()
    modelInitializer.invoke(widget)
    add(widget)
}
//endregion

//region lineTableEventWidget
inline fun ModelCollector.lineTableEventWidget(
    crossinline modelInitializer: LineTableEventWidgetBuilder.() -> Unit
) {
    val widget = LineTableEventWidget_()
    modelInitializer.invoke(widget)
    add(widget)
}
//endregion

//region lineTableLocalMarketsGroupWidget
inline fun ModelCollector.lineTableLocalMarketsGroupWidget(
    crossinline modelInitializer: LineTableLocalMarketsGroupWidgetBuilder.() -> Unit
) {
    val widget = LineTableLocalMarketsGroupWidget_()
    modelInitializer.invoke(widget)
    add(widget)
}
//endregion

//region lineTableSubEventWidget
inline fun ModelCollector.lineTableSubEventWidget(
    crossinline modelInitializer: LineTableSubEventWidgetBuilder.() -> Unit
) {
    val widget = LineTableSubEventWidget_()
    modelInitializer.invoke(widget)
    add(widget)
}
//endregion

//region lineTableUpcomingHeaderWidget
inline fun ModelCollector.lineTableUpcomingHeaderWidget(
    crossinline modelInitializer: LineTableUpcomingHeaderWidgetBuilder.() -> Unit
) {
    val widget = LineTableUpcomingHeaderWidget_()
    modelInitializer.invoke(widget)
    add(widget)
}
//endregion
