/*
 * Immutable view object holding a date header's id and formatted date text.
 */
package com.meldalor.inappmessaging.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class DateHeaderVO(
    val id: String,
    val dateFormatted: StringVO
) : IViewObject
