package com.meldalor.event.impl.ui.holder.eventquote

import com.meldalor.event.commons.ui.vo.eventquote.EventAnchorLinkVO

/**
 * A tapped anchor link is handled by the page widget, which scrolls to the anchored table.
 */
internal class EventPageAnchorClickCallback(
    private val widget: EventPageWidget
) : (EventAnchorLinkVO) -> Unit {
    override fun invoke(viewObject: EventAnchorLinkVO) {
        widget.onAnchorLinkClickListener(viewObject)
    }
}
