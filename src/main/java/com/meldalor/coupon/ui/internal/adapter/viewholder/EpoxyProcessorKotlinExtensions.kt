/*
 * Helpers that let any Epoxy ModelCollector add a coupon row model in one block. Each helper
 * creates the concrete model, applies the caller's builder lambda to it, and then adds it.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder

import com.airbnb.epoxy.ModelCollector

/**
 * The lambda runs before add, so the id and attributes must be set inside it.
 */
fun ModelCollector.couponItem(modelInitializer: CouponItemEpoxyModelBuilder.() -> Unit) {
    add(
            CouponItemEpoxyModel_().apply(modelInitializer)
    )
}

fun ModelCollector.emptyCouponPlaceholder(modelInitializer: EmptyCouponPlaceholderEpoxyModelBuilder.() -> Unit) {
    add(
            EmptyCouponPlaceholderEpoxyModel_().apply(modelInitializer)
    )
}

fun ModelCollector.fastBetEnabledPlaceholder(modelInitializer: FastBetEnabledPlaceholderEpoxyModelBuilder.() -> Unit) {
    add(
            FastBetEnabledPlaceholderEpoxyModel_().apply(modelInitializer)
    )
}

fun ModelCollector.fastBetInProgress(modelInitializer: FastBetInProgressEpoxyModelBuilder.() -> Unit) {
    add(
            FastBetInProgressEpoxyModel_().apply(modelInitializer)
    )
}
