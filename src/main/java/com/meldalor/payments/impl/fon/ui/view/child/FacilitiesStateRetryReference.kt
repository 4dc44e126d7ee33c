/*
 * Forwards a ProblemStateVO to the fragment's onErrorWidgetRetryCallback, for use where a function
 * type is expected
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.core.api.ui.vo.ProblemStateVO

private class FacilitiesStateRetryReference(
    private val receiver: WithdrawalFragment
) : (ProblemStateVO) -> Unit by receiver::onErrorWidgetRetryCallback
