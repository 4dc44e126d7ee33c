/*
 * A retry handler for a problem state that ignores the state it is given and asks the fragment's
 * view model to request data again.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.core.api.ui.vo.ProblemStateVO

private class TicketTemplatesProblemStateRetry(private val fragment: TicketTemplatesFragment)
    : (ProblemStateVO) -> Unit {

    override fun invoke(problemState: ProblemStateVO) {
        fragment.viewModel.requestData()
    }
}
