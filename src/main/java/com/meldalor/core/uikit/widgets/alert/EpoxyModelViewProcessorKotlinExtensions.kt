/*
 * Adds an AlertWidget Epoxy model, configured by the builder lambda, to the collector.
 */
package com.meldalor.core.uikit.widgets.alert

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.alertWidget(
    modelInitializer: AlertWidgetBuilder.() -> Unit
) {
    AlertWidget_()
        .apply(modelInitializer)
        .also { add(it) }
}
