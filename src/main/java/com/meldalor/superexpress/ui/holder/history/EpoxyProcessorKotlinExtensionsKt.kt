/*
 * Lets Epoxy building blocks add a history coupon model, configured by its initializer before it
 * is added.
 */
package com.meldalor.superexpress.ui.holder.history

import com.airbnb.epoxy.ModelCollector

/**
 * Builder for a {@link SuperexpressHistoryCouponEpoxyModel_}.
 */
inline fun ModelCollector.superexpressHistoryCoupon(modelInitializer: SuperexpressHistoryCouponEpoxyModelBuilder.() -> Unit) {
  add(SuperexpressHistoryCouponEpoxyModel_().apply { modelInitializer() })
}
