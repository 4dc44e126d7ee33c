/*
 * Gives Epoxy a builder DSL: each function creates a fresh model for one news widget, runs the
 * caller's lambda on it to set properties, then adds it to the collector.
 */
package com.meldalor.feature.news.impl.ui.widget

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.newsFooterWidget(modelInitializer: NewsFooterWidgetModelBuilder.() -> Unit) {
  val model_ = NewsFooterWidgetModel_()
  model_.modelInitializer()
  add(model_)
}

inline fun ModelCollector.newsHeaderWidget(modelInitializer: NewsHeaderWidgetModelBuilder.() -> Unit) {
  val model_ = NewsHeaderWidgetModel_()
  model_.modelInitializer()
  add(model_)
}

inline fun ModelCollector.newsWidget(modelInitializer: NewsWidgetModelBuilder.() -> Unit) {
  val model_ = NewsWidgetModel_()
  model_.modelInitializer()
  add(model_)
}
