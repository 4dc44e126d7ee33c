/*
 * Toolbar UI state with an optional tournament name and a required background color.
 */
package com.meldalor.event.api.ui.state

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO

data class EventToolbarState(
    val tournamentName: IStringVO?,
    val backgroundColor: IColorVO,
)
