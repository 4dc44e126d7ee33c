/*
 * Builder helpers that let an Epoxy model-building block create, configure and add the generated
 * bet or forbidden model in one call.
 */
package com.meldalor.superexpress.tablet.ui.holder.bet

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.tabletSuperexpressBet(modelInitializer: TabletSuperexpressBetEpoxyModelBuilder.() -> Unit) {
    add(TabletSuperexpressBetEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.tabletSuperexpressForbidden(modelInitializer: TabletSuperexpressForbiddenEpoxyModelBuilder.() -> Unit) {
    add(TabletSuperexpressForbiddenEpoxyModel_().apply(modelInitializer))
}
