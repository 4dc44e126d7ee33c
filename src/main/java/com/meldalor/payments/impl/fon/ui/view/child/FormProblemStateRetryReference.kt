/*
 * Forwards a ProblemStateVO to the fragment's onFormProblemStateWidgetRetryCallback as a plain
 * function
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.core.api.ui.vo.ProblemStateVO

private class FormProblemStateRetryReference(
    private val receiver: WithdrawalFragment
) : (ProblemStateVO) -> Unit by receiver::onFormProblemStateWidgetRetryCallback
