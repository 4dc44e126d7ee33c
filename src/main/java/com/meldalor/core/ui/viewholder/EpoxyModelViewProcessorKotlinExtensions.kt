/*
 * DSL helper that adds an EmptySearchWidget model, configured by the lambda, to a ModelCollector.
 */
package com.meldalor.core.ui.viewholder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.emptySearchWidget(modelInitializer: EmptySearchWidgetBuilder.() -> Unit) {
    add(EmptySearchWidget_().apply(modelInitializer))
}
