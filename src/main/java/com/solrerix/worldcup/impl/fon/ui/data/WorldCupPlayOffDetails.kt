/*
 * Pairs the play-off items to show with an optional scroll request.
 */
package com.solrerix.worldcup.impl.fon.ui.data

import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupPlayOffDetails(
    val scrollRequest: PlayOffPageScrollRequest? = null,
    val items: List<IViewObject>
)
