/*
 * View object for a system chat message, holding an id and display text.
 */
package com.meldalor.core.support.api.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class ChatSystemMessageVO(
    val id: String,
    val text: IStringVO
) : IViewObject
