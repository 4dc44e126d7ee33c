/*
 * Callback that hands each received EventSubmarketAnchorVO unchanged to the held EventFragment's
 * onAnchorClickListener and keeps no other state.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO

class PortraitAnchorClick(private val fragment: EventFragment) : (EventSubmarketAnchorVO) -> Unit {
    override fun invoke(anchor: EventSubmarketAnchorVO) {
        fragment.onAnchorClickListener(anchor);
    }
}
