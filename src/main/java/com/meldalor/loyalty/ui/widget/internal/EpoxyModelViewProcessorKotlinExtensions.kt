/*
 * Kotlin DSL helpers that each create a generated banner model, apply the caller's builder block
 * to it, and add it to an Epoxy ModelCollector such as a withModels block.
 */
package com.meldalor.loyalty.ui.widget.internal

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.infoBannerSimpleWidget(modelInitializer: InfoBannerSimpleWidgetBuilder.() -> Unit) {
    add(InfoBannerSimpleWidget_().also(modelInitializer))
}

fun ModelCollector.infoBannerWithTemplateWidget(modelInitializer: InfoBannerWithTemplateWidgetBuilder.() -> Unit) {
    add(InfoBannerWithTemplateWidget_().also(modelInitializer))
}

fun ModelCollector.loyaltyBannerWidget(modelInitializer: LoyaltyBannerWidgetBuilder.() -> Unit) {
    add(LoyaltyBannerWidget_().also(modelInitializer))
}
