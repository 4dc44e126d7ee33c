/*
 * Forwards a retry tap on a problem state to the widget, which chooses between populars and a
 * refetch by the state's tag.
 */
package com.meldalor.event.impl.ui.holder.eventquote

import com.meldalor.core.api.ui.vo.ProblemStateVO

internal class ProblemStateRetryListener(
    private val widget: EventPageWidget
) : (ProblemStateVO) -> Unit {
    override fun invoke(problemState: ProblemStateVO) {
        widget.onProblemStateRetryClickListener(problemState)
    }
}
