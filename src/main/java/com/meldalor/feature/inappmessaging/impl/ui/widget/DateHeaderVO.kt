/*
 * Immutable view state for one date header: an id and its formatted date.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class DateHeaderVO(
    val id: String,
    val dateFormatted: IStringVO
) : IViewObject
