/*
 * Data class pairing an id with the text of a user message.
 */
package com.meldalor.chat.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class ChatUserPlainMessageVO(
    val id: String,
    val text: StringVO
) : IViewObject
