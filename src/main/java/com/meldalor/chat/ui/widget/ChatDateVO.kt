/*
 * Data class pairing an id with the text of a chat date label.
 */
package com.meldalor.chat.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class ChatDateVO(
    val id: String,
    val text: StringVO
) : IViewObject
