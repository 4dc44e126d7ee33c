/*
 * Forwards a tapped anchor link to the widget, which reports the link's tabId as a tab selection
 * not made by the user.
 */
package com.meldalor.event.impl.ui.holder.eventquote

import com.meldalor.event.commons.ui.vo.eventquote.EventAnchorLinkVO

internal class AnchorLinkClickListener(
    private val widget: EventPageWidget
) : (EventAnchorLinkVO) -> Unit {
    override fun invoke(anchorLink: EventAnchorLinkVO) {
        widget.onAnchorLinkClickListener(anchorLink)
    }
}
