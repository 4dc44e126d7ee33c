/*
 * String constants naming the deposit and withdrawal fragment types for problem-state content.
 */
package com.meldalor.payments.commons.domain.usecase

object PaymentProblemStateFromContentType {
    const val DEPOSIT = "deposit_fragment"
    const val WITHDRAWAL = "withdrawal_fragment"
}
