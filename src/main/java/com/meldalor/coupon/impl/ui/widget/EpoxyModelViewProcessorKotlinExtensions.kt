/*
 * Adds the coupon item widgets' models to an Epoxy ModelCollector through Kotlin builders.
 */
package com.meldalor.coupon.impl.ui.widget

import com.airbnb.epoxy.ModelCollector

/**
 * Each function creates a fresh model and configures it through the initializer before adding it
 * to the collector.
 */
inline fun ModelCollector.couponItemErrorWidget(modelInitializer: CouponItemErrorWidgetBuilder.() -> Unit) {
  CouponItemErrorWidget_().apply {
    modelInitializer(this)
    add(this)
  }
}

inline fun ModelCollector.couponItemLoadingWidget(modelInitializer: CouponItemLoadingWidgetBuilder.() -> Unit) {
  CouponItemLoadingWidget_().apply {
    modelInitializer(this)
    add(this)
  }
}

inline fun ModelCollector.couponItemWidget(modelInitializer: CouponItemWidgetBuilder.() -> Unit) {
  CouponItemWidget_().apply {
    modelInitializer(this)
    add(this)
  }
}
