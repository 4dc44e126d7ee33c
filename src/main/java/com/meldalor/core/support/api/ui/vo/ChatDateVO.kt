/*
 * View object that pairs an id with the display text of a chat date.
 */
package com.meldalor.core.support.api.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class ChatDateVO(
    val id: String,
    val text: IStringVO
) : IViewObject
