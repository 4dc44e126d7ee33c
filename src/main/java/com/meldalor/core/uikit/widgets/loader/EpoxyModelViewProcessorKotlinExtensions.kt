/*
 * Lets an Epoxy ModelCollector add loader-widget models in builder style: each function creates
 * the model, applies the caller's initializer to it, then adds it.
 */
package com.meldalor.core.uikit.widgets.loader

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.animatedLoaderWidget(modelInitializer: AnimatedLoaderWidgetBuilder.() -> Unit) {
  add(AnimatedLoaderWidget_().apply(modelInitializer))
}

inline fun ModelCollector.sponsorLoaderWidget(modelInitializer: SponsorLoaderWidgetBuilder.() -> Unit) {
  add(SponsorLoaderWidget_().apply(modelInitializer))
}

inline fun ModelCollector.styledLoaderWidget(modelInitializer: StyledLoaderWidgetBuilder.() -> Unit) {
  add(StyledLoaderWidget_().apply(modelInitializer))
}
