/*
 * Holds two play-off pages and the type of the page that is selected.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import com.solrerix.worldcup.api.ui.data.PlayOffPageType
import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupPlayOffVO(
    val page1: WorldCupPlayOffPage,
    val page2: WorldCupPlayOffPage,
    val selectedPageType: PlayOffPageType
) : IViewObject
