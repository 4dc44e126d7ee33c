/*
 * Epoxy DSL helpers for rich-text widgets: each function creates a new generated model, runs the
 * caller's builder lambda on it and then adds it to the collector. Because the lambda runs before
 * add, the id and attributes it sets are already in place when the model is collected.
 */
package com.meldalor.feature.helpcenter.impl.widget.richtext

import com.airbnb.epoxy.ModelCollector

internal fun ModelCollector.rTImageWidget(modelInitializer: RTImageWidgetModelBuilder.() -> Unit) {
    add(RTImageWidgetModel_().apply(modelInitializer))
}

internal fun ModelCollector.rTLinkButtonWidget(modelInitializer: RTLinkButtonWidgetModelBuilder.() -> Unit) {
    add(RTLinkButtonWidgetModel_().apply(modelInitializer))
}

internal fun ModelCollector.rTSpoilerWidget(modelInitializer: RTSpoilerWidgetModelBuilder.() -> Unit) {
    add(RTSpoilerWidgetModel_().apply(modelInitializer))
}

internal fun ModelCollector.rTTableWidget(modelInitializer: RTTableWidgetModelBuilder.() -> Unit) {
    add(RTTableWidgetModel_().apply(modelInitializer))
}

internal fun ModelCollector.rTTextWidget(modelInitializer: RTTextWidgetModelBuilder.() -> Unit) {
    add(RTTextWidgetModel_().apply(modelInitializer))
}

internal fun ModelCollector.rTVideoWidget(modelInitializer: RTVideoWidgetModelBuilder.() -> Unit) {
    add(RTVideoWidgetModel_().apply(modelInitializer))
}
