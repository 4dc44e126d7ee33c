/*
 * Data class pairing an id with the text of an operator message.
 */
package com.meldalor.chat.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class ChatOperatorPlainMessageVO(
    val id: String,
    val text: StringVO
) : IViewObject
