/*
 * Identical to the A variant: passes the String and LeaveDialogContent to
 * showPromoActionLeaveConfirmationDialog on the given fragment
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.payments.commons.ui.state.WithdrawalBlockedContent

private class PromoLeaveDialogForwarderB(
    private val receiver: WithdrawalFragment
) : (String, WithdrawalBlockedContent.LeaveDialogContent) -> Unit by receiver::showPromoActionLeaveConfirmationDialog
