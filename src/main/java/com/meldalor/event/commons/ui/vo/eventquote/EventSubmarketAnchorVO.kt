/*
 * Immutable view object for one named anchor, carrying its id, integer position and an active
 * flag.
 */
package com.meldalor.event.commons.ui.vo.eventquote

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class EventSubmarketAnchorVO(
    val id: String,
    val name: IStringVO,
    val position: Int,
    val isActive: Boolean
) : IViewObject
