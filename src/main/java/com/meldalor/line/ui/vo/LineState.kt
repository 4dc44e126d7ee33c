/*
 * An immutable snapshot of a line screen: disciplines, items, toolbar scroll flags and optional
 * scroll target positions.
 */
package com.meldalor.line.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.line.ui.holder.LineDisciplineVO

class LineState(
        val disciplines: List<LineDisciplineVO>,
        val items: List<IViewObject>,
        val toolbarScrollFlags: Int = 0,
        val scrollToDisciplinePosition: Int? = null,
        val scrollToItemPosition: Int? = null
)
