/*
 * Epoxy DSL helper that creates a coupon history item model, runs the initializer block on it,
 * then adds it to the collector.
 */
package com.meldalor.history.impl.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.couponHistoryItem(
    modelInitializer: CouponHistoryItemEpoxyModelBuilder.() -> Unit
) {
    add(CouponHistoryItemEpoxyModel_().apply {
        modelInitializer()
    })
}
