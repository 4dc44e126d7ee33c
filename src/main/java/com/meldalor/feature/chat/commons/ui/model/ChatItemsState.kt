package com.meldalor.feature.chat.commons.ui.model

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Snapshot of the chat list; both flags default to false, so a plain list update neither scrolls
 * nor signals an operator message.
 */
data class ChatItemsState(
    val items: List<IViewObject>,
    val scrollToBottom: Boolean = false,
    /**
     * Whether a new message from an agent (operator) was added to the dialog list
     **/
    val isNewMessageFromOperator: Boolean = false
)
