package com.meldalor.tickets.api.domain

import com.welmedor.rtparser.base.api.data.RTEntity

data class TicketMessage(
  val id: String,
  val messageContent: MessageContent,
  val createdMillis: Long,
  val isSent: Boolean,
  val isDeleted: Boolean,
  val sendMillis: Long?,
  val readMillis: Long?,
  val isFromClient: Boolean
) {
  /**
   * Content is either plain text or a list of parsed rich-text entities; consumers must handle
   * both branches.
   */
  sealed class MessageContent {
    /**
     * Not a data class, so two instances with equal text are not equal.
     */
    class PlainText(val text: String) : MessageContent()
    data class RichText(val items: List<RTEntity>) : MessageContent()
  }
}
