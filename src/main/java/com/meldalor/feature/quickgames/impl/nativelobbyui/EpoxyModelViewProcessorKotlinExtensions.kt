/*
 * Adds a QuickGameWidgetModel_, configured by the given builder lambda, to an Epoxy collector.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.quickGameWidget(modelInitializer: QuickGameWidgetModelBuilder.() -> Unit) =
    add(QuickGameWidgetModel_().apply(modelInitializer))
