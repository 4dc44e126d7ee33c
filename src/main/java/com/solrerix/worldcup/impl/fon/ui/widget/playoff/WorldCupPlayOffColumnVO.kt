/*
 * Holds one column's id and the ordered view objects it shows.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupPlayOffColumnVO(
    val id: String,
    val items: List<IViewObject>
) : IViewObject
