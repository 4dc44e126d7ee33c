/*
 * Kotlin helpers for Epoxy model collectors. Each function creates the matching generated model,
 * runs the caller's initializer on it, and only then adds the model to the collector.
 */
package com.meldalor.operations.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.atomicOperation(
    modelInitializer: AtomicOperationEpoxyModelBuilder.() -> Unit
) {
    // The initializer runs before add, so the id and attributes must be set inside it to be
    // present when the collector receives the model.
    add(AtomicOperationEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.bet(
    modelInitializer: BetEpoxyModelBuilder.() -> Unit
) {
    add(BetEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.detailsError(
    modelInitializer: DetailsErrorEpoxyModelBuilder.() -> Unit
) {
    add(DetailsErrorEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.lineHistoryCoupon(
    modelInitializer: LineHistoryCouponEpoxyModelBuilder.() -> Unit
) {
    add(LineHistoryCouponEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.loadingDetails(
    modelInitializer: LoadingDetailsEpoxyModelBuilder.() -> Unit
) {
    add(LoadingDetailsEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.operation(
    modelInitializer: OperationEpoxyModelBuilder.() -> Unit
) {
    add(OperationEpoxyModel_().apply(modelInitializer))
}
