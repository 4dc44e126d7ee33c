/*
 * Forwards a String and a LeaveDialogContent, in that order, to the fragment's
 * showPromoActionLeaveConfirmationDialog as one function value
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.payments.commons.ui.state.WithdrawalBlockedContent

private class PromoLeaveDialogForwarderA(
    private val receiver: WithdrawalFragment
) : (String, WithdrawalBlockedContent.LeaveDialogContent) -> Unit by receiver::showPromoActionLeaveConfirmationDialog
