/*
 * Kotlin builder helpers that create a widget model, apply the caller's initializer to it, and add
 * it to the collector.
 */
package com.meldalor.inappmessaging.ui.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.dateHeaderWidget(modelInitializer: DateHeaderWidgetBuilder.() -> Unit) {
    add(DateHeaderWidget_().apply(modelInitializer))
}

fun ModelCollector.inAppMessageWidget(modelInitializer: InAppMessageWidgetBuilder.() -> Unit) {
    add(InAppMessageWidget_().apply(modelInitializer))
}
