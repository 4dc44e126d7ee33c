/*
 * Kotlin DSL helpers for the chat widgets. Each one creates the model that Epoxy generates for a
 * widget, runs the caller's initializer on it to set its props, and adds it to the ModelCollector.
 * Controller code can then declare chat rows inline, and the models are added in the order the
 * calls are made.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.chatDateWidget(modelInitializer: ChatDateWidgetBuilder.() -> Unit) {
    add(ChatDateWidget_().apply(modelInitializer))
}

fun ModelCollector.chatOperatorEvaluationWidget(modelInitializer: ChatOperatorEvaluationWidgetBuilder.() -> Unit) {
    add(ChatOperatorEvaluationWidget_().apply(modelInitializer))
}

fun ModelCollector.chatOperatorPlainMessageWidget(modelInitializer: ChatOperatorPlainMessageWidgetBuilder.() -> Unit) {
    add(ChatOperatorPlainMessageWidget_().apply(modelInitializer))
}

fun ModelCollector.chatOperatorTypingWidget(modelInitializer: ChatOperatorTypingWidgetBuilder.() -> Unit) {
    add(ChatOperatorTypingWidget_().apply(modelInitializer))
}

fun ModelCollector.chatSystemMessageWidget(modelInitializer: ChatSystemMessageWidgetBuilder.() -> Unit) {
    add(ChatSystemMessageWidget_().apply(modelInitializer))
}

fun ModelCollector.chatUserPlainMessageWidget(modelInitializer: ChatUserPlainMessageWidgetBuilder.() -> Unit) {
    add(ChatUserPlainMessageWidget_().apply(modelInitializer))
}
