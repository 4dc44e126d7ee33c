/*
 * Lets Epoxy model-building code add a divider model inside a collector block.
 */
package com.meldalor.core.uikit.widgets.divider

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.dividerWidget(modelInitializer: DividerWidgetBuilder.() -> Unit) {
    add(DividerWidget_().apply(modelInitializer))
}
