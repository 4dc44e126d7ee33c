/*
 * Epoxy helper that adds a CouponItemWidget_ model, configured by modelInitializer, to the
 * collector.
 */
package com.meldalor.coupon.ui.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.couponItemWidget(modelInitializer: CouponItemWidgetBuilder.() -> Unit) {
    add(CouponItemWidget_().apply(modelInitializer))
}
