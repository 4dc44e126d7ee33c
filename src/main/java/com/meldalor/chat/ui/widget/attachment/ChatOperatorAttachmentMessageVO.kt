/*
 * Carries an operator-side attachment message: its id and the item that the widget renders.
 */
package com.meldalor.chat.ui.widget.attachment

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.chat.domain.model.ChatAttachmentMessageItem

data class ChatOperatorAttachmentMessageVO(
    val id: String,
    val item: ChatAttachmentMessageItem,
) : IViewObject
