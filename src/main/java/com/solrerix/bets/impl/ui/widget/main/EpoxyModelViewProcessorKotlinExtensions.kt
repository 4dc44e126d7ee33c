/*
 * Epoxy DSL helpers that create a model, run the caller's builder lambda on it, and add it to the
 * collector.
 */
package com.solrerix.bets.impl.ui.widget.main

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.betHistoryOldWidget(
    modelInitializer: (BetHistoryOldWidgetBuilder.() -> Unit)
) {
    // The lambda configures the model before add, so every property must be set inside the
    // initializer.
    add(BetHistoryOldWidget_().apply(modelInitializer))
}

inline fun ModelCollector.betHistoryWidget(
    modelInitializer: (BetHistoryWidgetBuilder.() -> Unit)
) {
    add(BetHistoryWidget_().apply(modelInitializer))
}
