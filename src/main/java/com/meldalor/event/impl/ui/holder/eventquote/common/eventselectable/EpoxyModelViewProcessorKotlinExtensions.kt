/*
 * Epoxy DSL helper that configures a double selectable items widget model and adds it to the
 * collector.
 */
package com.meldalor.event.impl.ui.holder.eventquote.common.eventselectable

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.eventDoubleSelectableItemsWidget(
  modelInitializer: EventDoubleSelectableItemsWidgetBuilder.() -> Unit
) {
  add(EventDoubleSelectableItemsWidget_().apply(modelInitializer))
}
