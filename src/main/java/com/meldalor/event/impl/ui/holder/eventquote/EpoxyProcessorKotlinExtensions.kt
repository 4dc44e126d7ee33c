/*
 * Inline Kotlin DSL helpers for Epoxy's ModelCollector that build a generated model, configure it
 * through the caller's builder lambda, then add it; eventTab is visible only inside this module.
 */
package com.meldalor.event.impl.ui.holder.eventquote

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.eventCouponCount(modelInitializer: EventCouponCountEpoxyModelBuilder.() -> Unit) {
    add(EventCouponCountEpoxyModel_().apply { modelInitializer() })
}

internal inline fun ModelCollector.eventTab(modelInitializer: EventTabEpoxyModelBuilder.() -> Unit) {
    add(EventTabEpoxyModel_().apply { modelInitializer() })
}

inline fun ModelCollector.eventTableHeader(modelInitializer: EventTableHeaderEpoxyModelBuilder.() -> Unit) {
    add(EventTableHeaderEpoxyModel_().apply { modelInitializer() })
}
