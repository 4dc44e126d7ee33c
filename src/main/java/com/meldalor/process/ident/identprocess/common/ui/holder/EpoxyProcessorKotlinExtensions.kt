/*
 * Lets Epoxy model-building blocks add a configured FmsUnitEpoxyModel_ through a builder lambda.
 */
package com.meldalor.process.ident.identprocess.common.ui.holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.fmsUnit(modelInitializer: FmsUnitEpoxyModelBuilder.() -> Unit) {
    add(FmsUnitEpoxyModel_().apply(modelInitializer))
}
