/*
 * Starts a payment through one of three repository calls, chosen from the current state and
 * pocket, then opens the payment summary screen.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal suspend fun SberPayViewModel.executeScenarioSelectionAction() {
    val s = getState()
    val p = pocket
    // A visible phone block wins over a known pocket; the binding flag is sent only when its block
    // is visible.
    if (s.isPhoneNumberBlockVisible) {
        logger.logInfo { "using push2app scenario" }
        val phoneNumber = s.phoneNumber.addPlusSeven()
        sberPayRepository.startPocketPayment(
            phoneNumber,
            paymentId,
            if (s.isSaveBindingBlockVisible) s.isSaveBindingChecked else false,
            paymentSummary
        )
    } else if (p != null) {
        logger.logInfo { "using existing pocket" }
        sberPayRepository.startWebPayment(
            p.sberPocketId.orEmpty(),
            paymentId,
            paymentSummary
        )
    } else {
        logger.logInfo { "using app2app scenario" }
        sberPayRepository.startSbpPayment(
            paymentId,
            paymentSummary,
            if (s.isSaveBindingBlockVisible) s.isSaveBindingChecked else false
        )
    }

    appRouter.navigateTo(PaymentSummaryScreen(paymentSummary))
}
