/*
 * Two Epoxy DSL entries: each creates a fresh widget model, applies the caller's setup block to it
 * and adds it to the collector.
 */
package com.meldalor.line.impl.fon.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.lineDateGroupWidget(modelInitializer: LineDateGroupWidgetBuilder.() -> Unit) {
    add(LineDateGroupWidget_().apply(modelInitializer))
}

inline fun ModelCollector.lineTournamentWidget(modelInitializer: LineTournamentWidgetBuilder.() -> Unit) {
    add(LineTournamentWidget_().apply(modelInitializer))
}
