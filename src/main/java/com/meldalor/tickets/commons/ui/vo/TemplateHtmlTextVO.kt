/*
 * Immutable view object wrapping one HTML string as an IStringVO.
 */
package com.meldalor.tickets.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class TemplateHtmlTextVO(
    val html: IStringVO
) : IViewObject
