/*
 * Epoxy DSL helpers: each one creates the generated model, applies the caller's initializer, then
 * adds the model to the collector.
 */
package com.meldalor.history.ui.holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.couponHistoryItem(modelInitializer: CouponHistoryItemEpoxyModelBuilder.() -> Unit) {
    CouponHistoryItemEpoxyModel_()
        .apply(modelInitializer)
        .also { add(it) }
}

fun ModelCollector.filterCouponHistory(modelInitializer: FilterCouponHistoryEpoxyModelBuilder.() -> Unit) {
    FilterCouponHistoryEpoxyModel_()
        .apply(modelInitializer)
        .also { add(it) }
}
