/*
 * Routes the user on each new payment action for an SBP transfer. Fail, Success, Unknown and
 * merchant-pending actions open a status screen, and SbpInit opens the transfer screen. Wait, Form
 * and WaitForProvider are ignored, and every other type is only logged as unexpected. The class
 * implements a suspend function type, so it can be passed wherever a suspending callback of
 * PaymentActionData is expected. The bank and the optional transfer message are fixed at
 * construction.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.Authorization
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.Fail
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.Form
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.QrCode
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.RedirectGet
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.RedirectPost
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.Register
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.Sbp
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.SbpInit
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.Success
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.Unknown
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.Wait
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.WaitForClientConfirmation
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.WaitForMerchantConfirmation
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction.WaitForProvider

/**
 * The bank supplies only the recipient bank name. The transferMessage reaches status screens
 * unchanged and is replaced by a default only for the transfer screen.
 */
internal class PaymentActionHandler internal constructor(
	private val feature: PocketPaymentComponent,
	private val bank: SbpBankViewState,
	private val transferMessage: String?,
) : suspend (PaymentActionData) -> Unit {

	override suspend fun invoke(state: PaymentActionData) {
		val action = state.action
		// Every action is logged before dispatch, so even ignored actions leave a trace of their
		// type.
		feature.logger.log { "new action ${state.action.type}" }
		when (action) {
			is Fail -> {
				// Fail, Success, Unknown and WaitForMerchantConfirmation build the same status
				// screen from the action, payment summary, SBP details and transfer message. It is
				// wrapped in ErrorEffect whatever the outcome.
				feature.appRouter.navigate(
					ErrorEffect(
						StatusScreenParamsMapper.createStatusScreen(
							action = action,
							paymentSummary = feature.paymentSummary,
							details = state.sbpDetails,
							transferMessage = transferMessage,
						)
					)
				)
			}
			is Wait -> Unit
			is Success -> {
				feature.appRouter.navigate(
					ErrorEffect(
						StatusScreenParamsMapper.createStatusScreen(
							action = action,
							paymentSummary = feature.paymentSummary,
							details = state.sbpDetails,
							transferMessage = transferMessage,
						)
					)
				)
			}
			is Unknown -> {
				feature.appRouter.navigate(
					ErrorEffect(
						StatusScreenParamsMapper.createStatusScreen(
							action = action,
							paymentSummary = feature.paymentSummary,
							details = state.sbpDetails,
							transferMessage = transferMessage,
						)
					)
				)
			}
			is WaitForClientConfirmation -> feature.logger.log { "Unexpected action: ${state.action.type}" }
			is Register -> feature.logger.log { "Unexpected action: ${state.action.type}" }
			is QrCode -> feature.logger.log { "Unexpected action: ${state.action.type}" }
			is Form -> Unit
			is Authorization -> feature.logger.log { "Unexpected action: ${state.action.type}" }
			is PaymentAction.Html -> feature.logger.log { "Unexpected action: ${state.action.type}" }
			is RedirectGet -> feature.logger.log { "Unexpected action: ${state.action.type}" }
			is RedirectPost -> feature.logger.log { "Unexpected action: ${state.action.type}" }
			is Sbp -> feature.logger.log { "Unexpected action: ${state.action.type}" }
			is WaitForMerchantConfirmation -> {
				// A payment waiting for the merchant goes to the status screen like a final
				// result; unlike Wait, it is not left without an effect.
				feature.appRouter.navigate(
					ErrorEffect(
						StatusScreenParamsMapper.createStatusScreen(
							action = action,
							paymentSummary = feature.paymentSummary,
							details = state.sbpDetails,
							transferMessage = transferMessage,
						)
					)
				)
			}
			is WaitForProvider -> {
			}
			is SbpInit -> {
				// SbpInit is the only branch that reads the action's own fields: operationId, and
				// recipientPam as the recipient name. The component's phone fills both the user
				// and the recipient number. A message that is null, empty or whitespace only, such
				// as "  ", becomes the default transfer message string; any other message passes
				// through unchanged.
				feature.appRouter.navigate(
					SbpTransferFragmentFactory(
						SbpTransferInfo(
							paymentId = feature.paymentId,
							operationId = action.operationId,
							userPhoneNumber = feature.phone,
							recipientBankName = bank.name,
							recipientPhoneNumber = feature.phone,
							recipientName = action.recipientPam,
							message = if (transferMessage.isNullOrBlank()) feature.context.getString(
								R.string.cp_default_transfer_message
							) else transferMessage,
							paymentSummary = feature.paymentSummary
						)
					)
				)

			}
		}
	}
}
