package com.meldalor.feature.inappmessaging.impl.ui.widget

import com.airbnb.epoxy.ModelCollector

/**
 * APT generates Kotlin extension methods for models that allow using them inside [com.airbnb.epoxy.EpoxyController.buildModels].
 */

fun ModelCollector.dateHeaderWidget(modelInitializer: DateHeaderWidgetBuilder.() -> Unit) {
    // Each builder creates a fresh generated model, applies the caller's setup and adds it to the
    // collector being built.
    add(DateHeaderWidget_().apply(modelInitializer))
}
fun ModelCollector.inAppMessageWidget(modelInitializer: InAppMessageWidgetBuilder.() -> Unit) {
    add(InAppMessageWidget_().apply(modelInitializer))
}
fun ModelCollector.inAppRewardingMessageWidget(modelInitializer: InAppRewardingMessageWidgetBuilder.() -> Unit) {
    add(InAppRewardingMessageWidget_().apply(modelInitializer))
}
