/*
 * Lets an Epoxy model-building block add an EventDoubleSelectableItemsWidget_ model. It creates
 * the model, runs the initializer on it, then adds it.
 */
package com.meldalor.event.ui.holder.eventquote.common.eventselectable

import com.airbnb.epoxy.ModelCollector

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
inline fun ModelCollector.eventDoubleSelectableItemsWidget(modelInitializer: EventDoubleSelectableItemsWidgetBuilder.() -> Unit) {
    val modelInstance = EventDoubleSelectableItemsWidget_()
    modelInstance.modelInitializer()
    add(modelInstance)
}
