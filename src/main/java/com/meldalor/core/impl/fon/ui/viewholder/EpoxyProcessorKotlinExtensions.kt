/*
 * Adds a LoadingEpoxyModel_ to an Epoxy model collector and configures it with a builder lambda.
 */
package com.meldalor.core.impl.fon.ui.viewholder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.loading(modelInitializer: LoadingEpoxyModelBuilder.() -> Unit) {
    add(LoadingEpoxyModel_().apply(modelInitializer))
}
