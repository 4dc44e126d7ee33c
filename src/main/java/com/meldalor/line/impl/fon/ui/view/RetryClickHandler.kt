/*
 * Retry callback for problem states, forwarding the ProblemStateVO whose retry was tapped to
 * LineFragment.onRetryClicked.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.core.api.ui.vo.ProblemStateVO

internal class RetryClickHandler(
        private val fragment: LineFragment
) : (ProblemStateVO) -> Unit {

    override fun invoke(viewObject: ProblemStateVO) {
        fragment.onRetryClicked(viewObject)
    }
}
