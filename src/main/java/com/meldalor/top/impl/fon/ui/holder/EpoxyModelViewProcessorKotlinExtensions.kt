/*
 * Adds a fresh TopDisciplineHeaderWidget model, configured by the lambda, to the Epoxy collector.
 */
package com.meldalor.top.impl.fon.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.topDisciplineHeaderWidget(modelInitializer: TopDisciplineHeaderWidgetBuilder.() -> Unit) {
    add(TopDisciplineHeaderWidget_().apply(modelInitializer))
}
