/*
 * Holds the filter row items plus an optional scroll target and scroll mode.
 */
package com.meldalor.top.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.top.ui.viewmodel.data.ScrollMode

data class TopSmartFiltersVO(
        val filters: List<IViewObject>,
        val scrollToPosition: Int?,
        val scrollMode: ScrollMode?
) : IViewObject
