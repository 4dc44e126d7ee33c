/*
 * Reacts to each payment action reported during an SBP transfer by opening a screen, doing
 * nothing, or logging. Each action is first logged through NewActionLogLambda, and then its
 * subtype picks the route. For SbpInit, the component's payment data, the operation id and
 * recipient PAM from the action, and the bank's name are combined into SbpTransferInfo. Outcome
 * actions are mapped through StatusScreenParamsMapper into an ErrorEffect.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction

/**
 * Handles an incoming [PaymentActionData] of the SBP transfer to a phone ([CardPaymentComponent]):
 * logs the action, then opens the SBP transfer info screen for [PaymentAction.SbpInit] or an
 * [ErrorEffect] status screen for a terminal action. Waiting and form actions are ignored; any other
 * action is logged as unexpected.
 */
internal class SbpPaymentActionHandler(
    private val source: CardPaymentComponent,
    private val bank: SbpBankViewState,
) : suspend (PaymentActionData) -> Unit {

    /**
     * Logging happens before the when, so every action leaves a log entry, including the ones that
     * are ignored.
     */
    override suspend fun invoke(actionData: PaymentActionData) {
        val source = source
        source.logger.log(log = NewActionLogLambda(actionData))
        // Copying the action into a local val lets the when smart-cast it, so the SbpInit branch
        // can read operationId and recipientPam.
        val action = actionData.action
        // Success and Fail both go to the status screen with no transfer message, while Form and
        // the wait actions leave the current screen unchanged.
        when (action) {
            is PaymentAction.SbpInit ->
                source.appRouter.navigate(
                    SbpTransferFragmentFactory(
                        SbpTransferInfo(
                            source.paymentId,
                            action.operationId,
                            source.recipientPhoneNumber,
                            bank.name,
                            source.recipientPhoneNumber,
                            action.recipientPam,
                            source.comment,
                            source.paymentSummary,
                        ),
                    ),
                )
            is PaymentAction.Fail,
            is PaymentAction.Success,
            is PaymentAction.Unknown,
            is PaymentAction.WaitForMerchantConfirmation,
                -> source.appRouter.navigate(
                    ErrorEffect(
                        StatusScreenParamsMapper.createStatusScreen(
                            action = action,
                            paymentSummary = source.paymentSummary,
                            details = actionData.sbpDetails,
                            transferMessage = null,
                        ),
                    ),
                )
            is PaymentAction.Form,
            is PaymentAction.Wait,
            is PaymentAction.WaitForProvider,
                -> Unit
            is PaymentAction.Html,
            is PaymentAction.RedirectGet,
            is PaymentAction.RedirectPost,
            is PaymentAction.WaitForClientConfirmation,
            is PaymentAction.Register,
            is PaymentAction.QrCode,
            is PaymentAction.Authorization,
            is PaymentAction.Sbp,
                -> source.logger.log(null, UnexpectedActionLogLambda(actionData))
        }.also { }
    }
}
