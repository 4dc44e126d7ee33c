/*
 * Adds ModelCollector functions that create each chat attachment widget model, let a lambda
 * configure it through its builder interface, and add it in one call.
 */
package com.meldalor.chat.ui.widget.attachment

import com.airbnb.epoxy.ModelCollector

/**
 * The lambda runs before add, so the model is fully set when collected.
 */
fun ModelCollector.chatAttachmentWidget(modelInitializer: ChatAttachmentWidgetBuilder.() -> Unit) {
  add(
      ChatAttachmentWidget_()
          .apply(modelInitializer)
  )
}

fun ModelCollector.chatOperatorAttachmentMessageWidget(modelInitializer: ChatOperatorAttachmentMessageWidgetBuilder.() -> Unit) {
  add(
      ChatOperatorAttachmentMessageWidget_()
          .apply(modelInitializer)
  )
}

fun ModelCollector.chatUserAttachmentMessageWidget(modelInitializer: ChatUserAttachmentMessageWidgetBuilder.() -> Unit) {
  add(
      ChatUserAttachmentMessageWidget_()
          .apply(modelInitializer)
  )
}
