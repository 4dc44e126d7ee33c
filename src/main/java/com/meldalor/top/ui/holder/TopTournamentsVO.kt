/*
 * Bundles tournament view objects with an optional scroll position and scroll mode, and is itself
 * a view object.
 */
package com.meldalor.top.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.top.ui.viewmodel.data.ScrollMode

data class TopTournamentsVO(
        val tournaments: List<IViewObject>,
        val scrollToPosition: Int?,
        val scrollMode: ScrollMode?
) : IViewObject
