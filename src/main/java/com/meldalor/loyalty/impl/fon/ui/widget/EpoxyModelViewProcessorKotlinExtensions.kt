package com.meldalor.loyalty.impl.fon.ui.widget

import com.airbnb.epoxy.ModelCollector

/** Adds a [PromoWidget_] model configured by [modelInitializer] to this collector. */
inline fun ModelCollector.promoWidget(
    modelInitializer: PromoWidgetBuilder.() -> Unit
) {
    // The initializer runs on a fresh model before it is added, so every setting it makes is in
    // place when the collector receives it.
    add(PromoWidget_().apply(modelInitializer))
}
