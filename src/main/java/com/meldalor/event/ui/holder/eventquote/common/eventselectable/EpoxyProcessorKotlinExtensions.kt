/*
 * Supplies builder-style helpers for Epoxy model building. Each helper creates a fresh model,
 * applies the caller's initializer to it, then adds it to the collector, so the attributes are set
 * before the model is added.
 */
package com.meldalor.event.ui.holder.eventquote.common.eventselectable

import com.airbnb.epoxy.ModelCollector

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
inline fun ModelCollector.eventSelectableItem(modelInitializer: EventSelectableItemEpoxyModelBuilder.() -> Unit) {
    val modelInstance = EventSelectableItemEpoxyModel_()
    modelInstance.modelInitializer()
    add(modelInstance)
}

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
inline fun ModelCollector.eventSelectableItems(modelInitializer: EventSelectableItemsEpoxyModelBuilder.() -> Unit) {
    val modelInstance = EventSelectableItemsEpoxyModel_()
    modelInstance.modelInitializer()
    add(modelInstance)
}
