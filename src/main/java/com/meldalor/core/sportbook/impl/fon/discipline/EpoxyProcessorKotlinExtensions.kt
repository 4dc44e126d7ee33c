/*
 * DSL helper that configures a LineDisciplineEpoxyModel_ through the initializer and adds it to
 * the collector.
 */
package com.meldalor.core.sportbook.impl.fon.discipline

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.lineDiscipline(
    modelInitializer: LineDisciplineEpoxyModelBuilder.() -> Unit
) {
    add(LineDisciplineEpoxyModel_().apply(modelInitializer))
}
