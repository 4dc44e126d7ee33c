package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction

/**
 * Handles an incoming [PaymentActionData]: logs the action, then posts an [SbpTransferEvent] for
 * [PaymentAction.SbpInit] or an [ErrorEffect] status screen for a terminal action. Waiting and
 * form actions are ignored; any other action is logged as unexpected.
 */
internal class SbpPaymentActionHandler(
    private val source: Source,
    private val bank: SbpBankViewState,
) : suspend (PaymentActionData) -> Unit {

    /**
     * The action is logged before dispatch, so unhandled and ignored actions still leave a trace.
     */
    override suspend fun invoke(actionData: PaymentActionData) {
        val source = source
        source.logger.log(message = NewActionLogLambda(actionData))
        val action = actionData.action
        // Exhaustive when with no else branch: adding a PaymentAction subtype fails compilation
        // until it is placed in a branch here.
        when (action) {
            is PaymentAction.SbpInit ->
                source.eventBus.post(
                    SbpTransferEvent(
                        SbpTransferInfo(
                            source.paymentId,
                            action.operationId,
                            source.phoneNumber,
                            bank.name,
                            source.phoneNumber,
                            action.recipientName(),
                            source.bankId,
                            source.paymentSummary,
                        ),
                    ),
                )
            is PaymentAction.Fail,
            is PaymentAction.Success,
            is PaymentAction.Unknown,
            is PaymentAction.WaitForMerchantConfirmation,
                -> source.eventBus.post(
                    ErrorEffect(
                        mapStatusScreenParams.createStatusScreen(
                            actionState = action,
                            summary = source.paymentSummary,
                            sbpDetails = actionData.sbpDetails,
                            serviceInfo = null,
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
