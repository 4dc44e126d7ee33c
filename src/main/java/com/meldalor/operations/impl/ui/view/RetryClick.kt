/*
 * Passes the ProblemStateVO whose retry was tapped to the fragment's onRetryCallback for handling.
 */
package com.meldalor.operations.impl.ui.view

import com.meldalor.core.api.ui.vo.ProblemStateVO

class RetryClick(private val fragment: OperationsFragment): (ProblemStateVO) -> Unit {

    override fun invoke(problem: ProblemStateVO) {
        fragment.onRetryCallback(problem)
    }
}
