/*
 * Offers a builder-style DSL for adding carousel item models to an Epoxy ModelCollector, with one
 * function per widget type. Each function creates a fresh model of the widget's
 * underscore-suffixed model class, runs the caller's initializer on it through the builder
 * interface, and then adds it. Because the model is added only after the initializer runs, props
 * must be set inside the block. Being inline, these functions inline the lambdas at the call site.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.carouselItemAddToCartWidget(modelInitializer: CarouselItemAddToCartWidgetBuilder.() -> Unit) {
  this.add(CarouselItemAddToCartWidget_().apply { modelInitializer() })
}

inline fun ModelCollector.carouselItemBonusUnsupportedBetWidget(modelInitializer: CarouselItemBonusUnsupportedBetWidgetBuilder.() -> Unit) {
  this.add(CarouselItemBonusUnsupportedBetWidget_().apply { modelInitializer() })
}

inline fun ModelCollector.carouselItemFreeBetWidget(modelInitializer: CarouselItemFreeBetWidgetBuilder.() -> Unit) {
  this.add(CarouselItemFreeBetWidget_().apply { modelInitializer() })
}

inline fun ModelCollector.carouselItemMakeDepositWidget(modelInitializer: CarouselItemMakeDepositWidgetBuilder.() -> Unit) {
  this.add(CarouselItemMakeDepositWidget_().apply { modelInitializer() })
}

inline fun ModelCollector.carouselItemMonetaryBetWidget(modelInitializer: CarouselItemMonetaryBetWidgetBuilder.() -> Unit) {
  this.add(CarouselItemMonetaryBetWidget_().apply { modelInitializer() })
}

inline fun ModelCollector.carouselItemRiskFreeBetWidget(modelInitializer: CarouselItemRiskFreeBetWidgetBuilder.() -> Unit) {
  // The props set in this block are what Epoxy later binds to CarouselItemRiskFreeBetWidget, ahead
  // of its afterPropsSet.
  this.add(CarouselItemRiskFreeBetWidget_().apply { modelInitializer() })
}

inline fun ModelCollector.carouselItemSetupFavouriteStakesWidget(modelInitializer: CarouselItemSetupFavouriteStakesWidgetBuilder.() -> Unit) {
  this.add(CarouselItemSetupFavouriteStakesWidget_().apply { modelInitializer() })
}

inline fun ModelCollector.carouselItemShareCouponWidget(modelInitializer: CarouselItemShareCouponWidgetBuilder.() -> Unit) {
  this.add(CarouselItemShareCouponWidget_().apply { modelInitializer() })
}

inline fun ModelCollector.carouselItemSystemTypePickerWidget(modelInitializer: CarouselItemSystemTypePickerWidgetBuilder.() -> Unit) {
  this.add(CarouselItemSystemTypePickerWidget_().apply { modelInitializer() })
}
