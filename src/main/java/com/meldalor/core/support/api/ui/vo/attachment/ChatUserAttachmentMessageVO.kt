/*
 * Has the same fields as the operator variant, so code can tell user messages from operator
 * messages only by their type.
 */
package com.meldalor.core.support.api.ui.vo.attachment

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem

data class ChatUserAttachmentMessageVO(
    val id: String,
    val item: ChatAttachmentMessageItem,
) : IViewObject
