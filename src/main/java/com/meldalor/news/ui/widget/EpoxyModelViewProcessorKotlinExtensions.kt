/*
 * Kotlin builder functions for the news widgets' Epoxy models. Each one creates the model, runs
 * the caller's initializer on it, then adds it to the collector.
 */
package com.meldalor.news.ui.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.newsFooterWidget(modelInitializer: NewsFooterWidgetBuilder.() -> Unit) {
    add(NewsFooterWidget_().apply { modelInitializer() })
}

fun ModelCollector.newsHeaderWidget(modelInitializer: NewsHeaderWidgetBuilder.() -> Unit) {
    add(NewsHeaderWidget_().apply { modelInitializer() })
}

fun ModelCollector.newsWidget(modelInitializer: NewsWidgetBuilder.() -> Unit) {
    add(NewsWidget_().apply { modelInitializer() })
}
