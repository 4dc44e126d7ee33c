/*
 * Gives a ModelCollector one builder-style call per carousel item widget. Each function creates a
 * fresh instance of the underscore-suffixed model class, runs the caller's initializer block on it
 * through its builder interface, and adds the configured model to the collector. The functions are
 * inline, so the initializer lambda is inlined at the call site.
 */
package com.meldalor.betting2.ui.widget.internal.carousel

import com.airbnb.epoxy.ModelCollector

/**
 * modelInitializer must finish configuring the model, because add receives it as soon as apply
 * returns. Calling the function twice adds two separate models.
 */
inline fun ModelCollector.carouselItemAddToCartWidget(modelInitializer: CarouselItemAddToCartWidgetBuilder.() -> Unit) {
    add(CarouselItemAddToCartWidget_().apply(modelInitializer))
}

inline fun ModelCollector.carouselItemBonusBetWidget(modelInitializer: CarouselItemBonusBetWidgetBuilder.() -> Unit) {
    add(CarouselItemBonusBetWidget_().apply(modelInitializer))
}

inline fun ModelCollector.carouselItemMakeDepositWidget(modelInitializer: CarouselItemMakeDepositWidgetBuilder.() -> Unit) {
    add(CarouselItemMakeDepositWidget_().apply(modelInitializer))
}

inline fun ModelCollector.carouselItemMonetaryBetWidget(modelInitializer: CarouselItemMonetaryBetWidgetBuilder.() -> Unit) {
    add(CarouselItemMonetaryBetWidget_().apply(modelInitializer))
}

inline fun ModelCollector.carouselItemShareCouponWidget(modelInitializer: CarouselItemShareCouponWidgetBuilder.() -> Unit) {
    add(CarouselItemShareCouponWidget_().apply(modelInitializer))
}

inline fun ModelCollector.carouselItemSystemTypePickerWidget(modelInitializer: CarouselItemSystemTypePickerWidgetBuilder.() -> Unit) {
    add(CarouselItemSystemTypePickerWidget_().apply(modelInitializer))
}

inline fun ModelCollector.superexpressCarouselItemAutoSelectWidget(modelInitializer: SuperexpressCarouselItemAutoSelectWidgetBuilder.() -> Unit) {
    add(SuperexpressCarouselItemAutoSelectWidget_().apply(modelInitializer))
}

inline fun ModelCollector.superexpressCarouselItemBackWidget(modelInitializer: SuperexpressCarouselItemBackWidgetBuilder.() -> Unit) {
    add(SuperexpressCarouselItemBackWidget_().apply(modelInitializer))
}

inline fun ModelCollector.superexpressCarouselItemMakeDepositWidget(modelInitializer: SuperexpressCarouselItemMakeDepositWidgetBuilder.() -> Unit) {
    add(SuperexpressCarouselItemMakeDepositWidget_().apply(modelInitializer))
}
