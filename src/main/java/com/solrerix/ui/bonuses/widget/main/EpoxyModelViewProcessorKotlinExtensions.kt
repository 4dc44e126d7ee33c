/*
 * Each helper creates the matching widget model, runs the caller's initializer block on it and
 * adds it to the Epoxy model collector.
 */
package com.solrerix.ui.bonuses.widget.main

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.bonusBannersWidget(modelInitializer: BonusBannersWidgetBuilder.() -> Unit) {
  add(BonusBannersWidget_().apply(modelInitializer))
}

inline fun ModelCollector.rewardWidget(modelInitializer: RewardWidgetBuilder.() -> Unit) {
  add(RewardWidget_().apply(modelInitializer))
}

inline fun ModelCollector.rewardsTitleWidget(modelInitializer: RewardsTitleWidgetBuilder.() -> Unit) {
  add(RewardsTitleWidget_().apply(modelInitializer))
}
