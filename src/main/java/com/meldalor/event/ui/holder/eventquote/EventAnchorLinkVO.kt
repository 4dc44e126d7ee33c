/*
 * Row data for an anchor link: display texts, an optional description, and the id of the tab it
 * points to.
 */
package com.meldalor.event.ui.holder.eventquote

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class EventAnchorLinkVO(
    val id: String,
    val name: StringVO,
    val description: StringVO?,
    val count: StringVO,
    val tabId: String
) : IViewObject
