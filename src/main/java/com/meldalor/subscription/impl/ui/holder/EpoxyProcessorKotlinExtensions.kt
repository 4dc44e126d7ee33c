/*
 * Kotlin DSL helpers: each one creates the generated Epoxy model, runs the caller's builder lambda
 * on it and adds it to the collector.
 */
package com.meldalor.subscription.impl.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.eventSubscriptionEvent(modelInitializer: EventSubscriptionEventEpoxyModelBuilder.() -> Unit) {
    add(EventSubscriptionEventEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.eventSubscriptionEventFinished(modelInitializer: EventSubscriptionEventFinishedEpoxyModelBuilder.() -> Unit) {
    add(EventSubscriptionEventFinishedEpoxyModel_().apply(modelInitializer))
}
