package com.meldalor.event.impl.ui.holder.eventquote

import com.meldalor.core.api.ui.vo.ProblemStateVO

/**
 * The retry button of a problem row on an event page is handled by the page widget.
 */
internal class EventPageRetryCallback(
    private val widget: EventPageWidget
) : (ProblemStateVO) -> Unit {
    override fun invoke(viewObject: ProblemStateVO) {
        widget.onProblemStateRetryClickListener(viewObject)
    }
}
