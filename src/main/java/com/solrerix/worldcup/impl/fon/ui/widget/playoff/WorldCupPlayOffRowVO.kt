/*
 * Holds a row's id and its ordered items for a horizontal row widget.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupPlayOffRowVO(
    val id: String,
    val items: List<IViewObject>
) : IViewObject
