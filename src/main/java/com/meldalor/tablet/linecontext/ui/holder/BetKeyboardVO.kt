package com.meldalor.tablet.linecontext.ui.holder

import com.meldalor.android.ui.vo.IViewObject

/**
 * View state for the bet keyboard: whether its decimal separator key is shown.
 */
data class BetKeyboardVO(
    val isDecimalSeparatorNeeded: Boolean
) : IViewObject
