/*
 * Immutable view object pairing a string id with a displayable caption.
 */
package com.meldalor.tickets.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class TemplateItemVO(
    val id: String,
    val caption: IStringVO,
) : IViewObject
