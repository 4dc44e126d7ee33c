/*
 * Builder shortcuts for ModelCollector. Each one creates a model, applies the caller's initializer
 * to it, then adds it.
 */
package com.meldalor.bonuses.ui.holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.bonus(modelInitializer: BonusEpoxyModelBuilder.() -> Unit) {
  add(BonusEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.bonusGroupTitle(modelInitializer: BonusGroupTitleEpoxyModelBuilder.() -> Unit) {
  add(BonusGroupTitleEpoxyModel_().apply(modelInitializer))
}
