/*
 * Immutable view object carrying one plain description text as IStringVO.
 */
package com.meldalor.tickets.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class TemplateSimpleDescriptionVO(
    val text: IStringVO
) : IViewObject
