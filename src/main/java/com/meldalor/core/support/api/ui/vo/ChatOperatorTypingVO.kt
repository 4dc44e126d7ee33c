package com.meldalor.core.support.api.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * The "operator is typing" row in the chat list; key identifies it for diffing.
 */
data class ChatOperatorTypingVO(
    val key: String
) : IViewObject
