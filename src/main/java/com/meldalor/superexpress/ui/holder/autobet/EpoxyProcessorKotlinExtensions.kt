/*
 * Give Epoxy controllers DSL-style builders: each function creates the matching underscore model,
 * runs the caller's initializer on it through apply, then adds it to the collector.
 */
package com.meldalor.superexpress.ui.holder.autobet

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.autobetDraw(modelInitializer: AutobetDrawEpoxyModelBuilder.() -> Unit) {
    add(AutobetDrawEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.autobetSignInRequired(modelInitializer: AutobetSignInRequiredEpoxyModelBuilder.() -> Unit) {
    add(AutobetSignInRequiredEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.autobetSubscription(modelInitializer: AutobetSubscriptionEpoxyModelBuilder.() -> Unit) {
    add(AutobetSubscriptionEpoxyModel_().apply(modelInitializer))
}
