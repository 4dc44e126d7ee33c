/*
 * Immutable view object with a description field's hint, text, optional character limit and
 * focus-request flag.
 */
package com.meldalor.tickets.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class TemplateDescriptionVO(
    val hint: IStringVO,
    val text: String,
    val maxCharactersCount: Int?,
    val shouldRequestFocus: Boolean
) : IViewObject
