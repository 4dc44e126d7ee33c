/*
 * Wraps a list of filter view objects as one item, with an optional scroll target position and
 * ScrollMode.
 */
package com.meldalor.top.impl.fon.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.top.impl.fon.ui.data.ScrollMode

data class TopSmartFiltersVO(
    val filters: List<IViewObject>,
    val scrollToPosition: Int?,
    val scrollMode: ScrollMode?
): IViewObject
