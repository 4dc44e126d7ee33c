/*
 * Pairs the tournament name text with the toolbar background color.
 */
package com.meldalor.event.ui.vo

import com.meldalor.android.resource.ColorVO
import com.meldalor.core.vo.StringVO

data class EventToolbarState(
    val tournamentName: StringVO,
    val backgroundColor: ColorVO,
)
