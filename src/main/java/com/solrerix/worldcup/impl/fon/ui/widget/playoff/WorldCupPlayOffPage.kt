/*
 * Bundles the view objects for one play-off page with its page type and an optional filter item,
 * which may be null.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import com.solrerix.worldcup.api.ui.data.PlayOffPageType
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupPlayOffPage(
    val items: List<IViewObject>,
    val pageType: PlayOffPageType,
    val filterItemVO: WorldCupOverviewFilterItemVO?
) : IViewObject
