/*
 * One-off command to show the total bets profit bubble, with optional description text, or to hide
 * it.
 */
package com.meldalor.drawer.impl.ui.data

import com.solrerix.ui.core.common.vo.IStringVO

sealed class DrawerTotalBetsProfitBubbleEvent {
    data class Show(val descriptionText: IStringVO?) : DrawerTotalBetsProfitBubbleEvent()
    object Hide : DrawerTotalBetsProfitBubbleEvent()
}
