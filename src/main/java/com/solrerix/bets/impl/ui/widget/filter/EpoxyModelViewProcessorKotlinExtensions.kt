/*
 * Adds Epoxy builder functions for the two filter widgets. Each one creates a new model, runs the
 * caller's initializer on it, and only then adds it to the collector.
 */
package com.solrerix.bets.impl.ui.widget.filter

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.betTypeFilterHeaderWidget(
    modelInitializer: BetTypeFilterHeaderWidgetBuilder.() -> Unit
) {
    BetTypeFilterHeaderWidget_().apply {
        modelInitializer()
        add(this)
    }
}

fun ModelCollector.betTypeFilterSingleWidget(
    modelInitializer: BetTypeFilterSingleWidgetBuilder.() -> Unit
) {
    BetTypeFilterSingleWidget_().apply {
        modelInitializer()
        add(this)
    }
}
