/*
 * Epoxy DSL helper that creates a new HistoryDetailsHeaderWidget_ model, runs the initializer on
 * it, and then adds it to the collector.
 */
package com.solrerix.ui.betsoperationswithdrawal.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.historyDetailsHeaderWidget(
    modelInitializer: HistoryDetailsHeaderWidgetBuilder.() -> Unit
) {
    add(
        HistoryDetailsHeaderWidget_()
            .apply(modelInitializer)
    )
}
