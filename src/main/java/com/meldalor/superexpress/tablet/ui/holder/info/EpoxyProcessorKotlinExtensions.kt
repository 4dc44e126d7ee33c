/*
 * Kotlin helpers that let an Epoxy model-building block create each tablet info model, run the
 * given builder lambda on it, and add it.
 */
package com.meldalor.superexpress.tablet.ui.holder.info

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.tabletSuperexpressEmptyInfoView(modelInitializer: TabletSuperexpressEmptyInfoViewModelBuilder.() -> Unit) {
    add(TabletSuperexpressEmptyInfoViewModel_().apply(modelInitializer))
}

fun ModelCollector.tabletSuperexpressInfoView(modelInitializer: TabletSuperexpressInfoViewModelBuilder.() -> Unit) {
    add(TabletSuperexpressInfoViewModel_().apply(modelInitializer))
}
