/*
 * Adds a BonusInfoWidget_ model to the collector after applying the initializer block to it.
 */
package com.solrerix.ui.bonuses.widget.details

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.bonusInfoWidget(modelInitializer: BonusInfoWidgetBuilder.() -> Unit) {
  add(
    BonusInfoWidget_().apply {
      modelInitializer()
    }
  )
}
