/*
 * Immutable view object for the play-off filter row: an id and its filter and divider items.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupPlayOffFiltersVO(
    val id: String,
    val items: List<IViewObject>
) : IViewObject
