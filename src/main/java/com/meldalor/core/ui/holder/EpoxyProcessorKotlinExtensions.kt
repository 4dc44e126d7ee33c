/*
 * Kotlin DSL helpers for Epoxy: each one creates a new generated model, runs the caller's
 * initializer on it, then adds it to the collector.
 */
package com.meldalor.core.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.headerWithCounter(modelInitializer: HeaderWithCounterEpoxyModelBuilder.() -> Unit) {
  add(HeaderWithCounterEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.horizontalProgressBar(modelInitializer: HorizontalProgressBarEpoxyModelBuilder.() -> Unit) {
  add(HorizontalProgressBarEpoxyModel_().apply(modelInitializer))
}
