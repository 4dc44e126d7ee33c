/*
 * Wraps a ChatAttachmentMessageItem with an id as the view object for an operator's attachment
 * message.
 */
package com.meldalor.core.support.api.ui.vo.attachment

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem

data class ChatOperatorAttachmentMessageVO(
    val id: String,
    val item: ChatAttachmentMessageItem,
) : IViewObject
