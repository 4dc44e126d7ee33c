/*
 * Chat list state; defaults to one loading item, no scrolling, and no operator-message flag.
 */
package com.meldalor.chat.ui.model

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.LoadingVO

data class ChatItemsState(
    val items: List<IViewObject> = listOf(LoadingVO),
    val scrollToBottom: Boolean = false,
    val isNewMessageFromOperator: Boolean = false
)
