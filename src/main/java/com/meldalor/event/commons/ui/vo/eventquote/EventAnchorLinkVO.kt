/*
 * Immutable view object linking an id to a tab id, with display name, count and an optional
 * nullable description.
 */
package com.meldalor.event.commons.ui.vo.eventquote

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class EventAnchorLinkVO(
    val id: String,
    val name: IStringVO,
    val description: IStringVO?,
    val count: IStringVO,
    val tabId: String
) : IViewObject
