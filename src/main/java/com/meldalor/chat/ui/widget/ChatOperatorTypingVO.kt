/*
 * View object for the typing indicator, identified only by its id.
 */
package com.meldalor.chat.ui.widget

import com.meldalor.android.ui.vo.IViewObject

data class ChatOperatorTypingVO(
    val id: String
) : IViewObject
