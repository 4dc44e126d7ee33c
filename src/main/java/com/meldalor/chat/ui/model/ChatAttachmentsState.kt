/*
 * Attachment panel state: hidden, or a list of view objects with a scroll-to-end flag.
 */
package com.meldalor.chat.ui.model

import com.meldalor.android.ui.vo.IViewObject

sealed class ChatAttachmentsState {
    object Hidden : ChatAttachmentsState()
    data class Attachments(
        val items: List<IViewObject>,
        val scrollToEnd: Boolean
    ) : ChatAttachmentsState()
}
