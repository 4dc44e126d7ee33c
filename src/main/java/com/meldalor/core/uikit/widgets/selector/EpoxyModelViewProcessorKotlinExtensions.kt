/*
 * Adds an OvalFilterWidget_ model, set up by the given builder block, to the Epoxy collector.
 */
package com.meldalor.core.uikit.widgets.selector

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.ovalFilterWidget(modelInitializer: OvalFilterWidgetBuilder.() -> Unit) {
    add(OvalFilterWidget_().apply(modelInitializer))
}
