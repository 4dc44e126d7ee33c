/*
 * Builds a RestrictionEpoxyModel_, runs the initializer block on it, then adds it.
 */
package com.meldalor.restriction.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.restriction(modelInitializer: RestrictionEpoxyModelBuilder.() -> Unit) {
    add(RestrictionEpoxyModel_().apply(modelInitializer))
}
