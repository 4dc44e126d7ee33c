/*
 * Three Epoxy DSL entries for the collapse-button, event and sub-event rows; each creates a new
 * model, applies the caller's setup block and adds it to the receiving collector, so the order of
 * calls sets the order of rows.
 */
package com.meldalor.line.impl.fon.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.lineCollapseButton(modelInitializer: LineCollapseButtonEpoxyModelBuilder.() -> Unit) {
    add(LineCollapseButtonEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.lineEvent(modelInitializer: LineEventEpoxyModelBuilder.() -> Unit) {
    add(LineEventEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.lineSubEvent(modelInitializer: LineSubEventEpoxyModelBuilder.() -> Unit) {
    add(LineSubEventEpoxyModel_().apply(modelInitializer))
}
