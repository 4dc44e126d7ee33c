/*
 * Lets Epoxy build blocks add a configured club row with club { ... }.
 */
package com.meldalor.feature.club.impl.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.club(modelInitializer: ClubEpoxyModelBuilder.() -> Unit) {
  add(ClubEpoxyModel_().apply(modelInitializer))
}
