/*
 * An EventSubmarketAnchorVO listener that discards the submarket it receives and does nothing.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO

internal object RemovePortraitSubmarketAnchorListener : (EventSubmarketAnchorVO) -> Unit {
    override fun invoke(submarket: EventSubmarketAnchorVO) = Unit
}
