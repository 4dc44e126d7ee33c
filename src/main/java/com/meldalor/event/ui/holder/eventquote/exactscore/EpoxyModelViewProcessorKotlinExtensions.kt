/*
 * Kotlin extension that lets Epoxy model-building code add an exact-score widget model, configured
 * by a builder lambda.
 */
package com.meldalor.event.ui.holder.eventquote.exactscore

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.eventExactScoreWidget(modelInitializer: EventExactScoreWidgetBuilder.() -> Unit) {
    // The initializer runs on the new model before it is added, so the collector receives it
    // already configured.
    add(EventExactScoreWidget_().apply { modelInitializer() })
}
