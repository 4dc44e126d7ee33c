/*
 * View object for a plain-text chat message sent by the user, holding an id and text.
 */
package com.meldalor.core.support.api.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class ChatUserPlainMessageVO(
    val id: String,
    val text: IStringVO
) : IViewObject
