/*
 * Three ModelCollector extensions let callers declare the icon, text and make-deposit carousel
 * item models with a builder block.
 */
package com.meldalor.superexpress.impl.fon.ui.widget.carouselitems

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.superexpressCarouselItemIconWidget(
    modelInitializer: SuperexpressCarouselItemIconWidgetBuilder.() -> Unit
) {
    // The initializer runs before add, so every prop it sets is in place when the collector takes
    // the model.
    add(SuperexpressCarouselItemIconWidget_().apply(modelInitializer))
}

fun ModelCollector.superexpressCarouselItemTextWidget(
    modelInitializer: SuperexpressCarouselItemTextWidgetBuilder.() -> Unit
) {
    add(SuperexpressCarouselItemTextWidget_().apply(modelInitializer))
}

fun ModelCollector.superexpressCarouselItemMakeDepositWidget(
    modelInitializer: SuperexpressCarouselItemMakeDepositWidgetBuilder.() -> Unit
) {
    add(SuperexpressCarouselItemMakeDepositWidget_().apply(modelInitializer))
}
