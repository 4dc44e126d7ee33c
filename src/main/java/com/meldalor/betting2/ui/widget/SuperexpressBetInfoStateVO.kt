/*
 * Holds the outcome count that SuperexpressBetInfoWidget displays.
 */
package com.meldalor.betting2.ui.widget

import com.meldalor.android.ui.vo.IViewObject

data class SuperexpressBetInfoStateVO(
    val outcomesCount: Int,
) : IViewObject
