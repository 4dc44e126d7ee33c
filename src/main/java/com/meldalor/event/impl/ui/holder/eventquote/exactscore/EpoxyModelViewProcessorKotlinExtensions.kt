/*
 * Kotlin DSL entry that builds an exact-score widget model and adds it to the collector.
 */
package com.meldalor.event.impl.ui.holder.eventquote.exactscore

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.eventExactScoreWidget(modelInitializer: EventExactScoreWidgetBuilder.() -> Unit) {
    add(EventExactScoreWidget_().apply(modelInitializer))
}
