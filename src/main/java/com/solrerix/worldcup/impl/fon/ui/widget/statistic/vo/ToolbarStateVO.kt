/*
 * Immutable view state carrying the toolbar's display title.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class ToolbarStateVO(
        val title: IStringVO
) : IViewObject
