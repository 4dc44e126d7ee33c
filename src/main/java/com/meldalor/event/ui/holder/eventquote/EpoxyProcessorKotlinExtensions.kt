/*
 * Does the same for coupon count, tab and table header models: a fresh model is created,
 * configured by the block and then added to the collector.
 */
package com.meldalor.event.ui.holder.eventquote

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.eventCouponCount(modelInitializer: EventCouponCountEpoxyModelBuilder.() -> Unit) {
    add(EventCouponCountEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.eventTab(modelInitializer: EventTabEpoxyModelBuilder.() -> Unit) {
    add(EventTabEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.eventTableHeader(modelInitializer: EventTableHeaderEpoxyModelBuilder.() -> Unit) {
    add(EventTableHeaderEpoxyModel_().apply(modelInitializer))
}
