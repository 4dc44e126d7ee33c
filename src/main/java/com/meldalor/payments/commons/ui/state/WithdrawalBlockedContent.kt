/*
 * Texts for a withdrawal blocked by a promo, keyed by promoId: main content, a leave dialog, and a
 * leaving status that may be null.
 */
package com.meldalor.payments.commons.ui.state

data class WithdrawalBlockedContent(
    val promoId: String,
    val mainContent: Content,
    val leaveDialogContent: LeaveDialogContent,
    val leavingStatus: LeavingPromoStatus?,
) {
    data class Content(
        val title: String,
        val body: String,
        val buttonText: String,
    )

    data class LeaveDialogContent(
        val title: String,
        val body: String,
        val buttonText: String,
    )
}
