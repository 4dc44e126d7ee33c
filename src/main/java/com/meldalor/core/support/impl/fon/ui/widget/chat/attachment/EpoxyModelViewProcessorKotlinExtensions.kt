/*
 * ModelCollector helpers for the attachment widgets. Each one creates the matching
 * underscore-suffixed model, runs the caller's block on it through apply and adds it to the
 * collector, so models appear in the order of the calls.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat.attachment

import com.airbnb.epoxy.ModelCollector

internal inline fun ModelCollector.chatAttachmentWidget(crossinline modelInitializer: ChatAttachmentWidgetBuilder.() -> Unit) = add(
    ChatAttachmentWidget_().apply(modelInitializer)
)

internal inline fun ModelCollector.chatOperatorAttachmentMessageWidget(crossinline modelInitializer: ChatOperatorAttachmentMessageWidgetBuilder.() -> Unit) = add(
    ChatOperatorAttachmentMessageWidget_().apply(modelInitializer)
)

internal inline fun ModelCollector.chatUserAttachmentMessageWidget(crossinline modelInitializer: ChatUserAttachmentMessageWidgetBuilder.() -> Unit) = add(
    ChatUserAttachmentMessageWidget_().apply(modelInitializer)
)
