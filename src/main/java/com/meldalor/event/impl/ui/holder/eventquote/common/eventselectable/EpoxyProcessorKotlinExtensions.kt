/*
 * Epoxy DSL helpers for single and grouped selectable item models: each applies the given builder
 * lambda to a new generated model before adding it.
 */
package com.meldalor.event.impl.ui.holder.eventquote.common.eventselectable

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.eventSelectableItem(
  modelInitializer: EventSelectableItemEpoxyModelBuilder.() -> Unit
) {
  add(EventSelectableItemEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.eventSelectableItems(
  modelInitializer: EventSelectableItemsEpoxyModelBuilder.() -> Unit
) {
  add(EventSelectableItemsEpoxyModel_().apply(modelInitializer))
}
