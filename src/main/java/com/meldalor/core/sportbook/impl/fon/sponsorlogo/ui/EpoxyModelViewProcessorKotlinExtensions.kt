/*
 * Adds a SponsorLoadingWidget model to an Epoxy model collector, configured by the given builder
 * block.
 */
package com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.sponsorLoadingWidget(modelInitializer: SponsorLoadingWidgetBuilder.() -> Unit) {
    add(SponsorLoadingWidget_().apply(modelInitializer))
}
