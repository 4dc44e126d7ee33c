/*
 * Adds a ChatFeedbackWidget_ model, configured by the lambda first, to any Epoxy ModelCollector.
 */
package com.meldalor.feature.chat.impl.ui.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.chatFeedbackWidget(
  modelInitializer: ChatFeedbackWidgetBuilder.() -> Unit,
) {
  add(ChatFeedbackWidget_().apply { modelInitializer() })
}
