/*
 * Holds the autobet on/off state and whether its toggle button accepts clicks.
 */
package com.meldalor.superexpress.tablet.ui.holder.autobet

import com.meldalor.android.ui.vo.IViewObject

data class TabletAutobetSwitcherVO(
    val isEnabled: Boolean,
    val isButtonEnabled: Boolean
) : IViewObject
