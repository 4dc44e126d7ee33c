/*
 * Decides the step that follows phone entry for a mobile withdrawal, with every dependency and
 * navigation call reached through the owning view model. It asks the repository whether a one-time
 * code is needed. If not, it starts the withdrawal and replaces the screen with the payment
 * summary. Otherwise it requests a payment message and opens the code screen with the server
 * response.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest

internal class SendPaymentMessageAction(private val owner: PhoneInputViewModel) {

    suspend fun execute() {
        // Prefixes the stored number with "7", so "123" becomes "7123"; the code screen's phone
        // field uses paymentSummary.phone instead of this value.
        val phone = "7" + owner.getState().phoneNumber
        val currency: String = owner.selectedPurchaseChannel.channel
        // When no code is needed, the return skips the message request and leaves the loader state
        // unchanged.
        if (!owner.mobileWithdrawalRepository.isOtpRequired(channel = currency, phone = phone)) {
            owner.mobileWithdrawalRepository.startPocket(phone, currency, null)
            owner.appRouter.replaceScreen(
                screen = PaymentSummaryScreen(
                    paymentSummary = owner.paymentSummary
                )
            )
            return
        }

        val request = SendPaymentMessageRequest(
            null,
            owner.selectedPurchaseChannel.channel,
        )

        val response = owner.smsCodeServiceApi.sendPaymentMessage(
            paymentIdPath = owner.paymentId,
            sendPaymentMessageRequest = request
        ).responseData!!

        owner.appRouter.openScreen(
            SplashScreenFactory(
                SmsCodeParams(
                    case = PaymentOperation.MobileWithdrawal(
                        phoneNumber = phone,
                        channel = owner.selectedPurchaseChannel.channel
                    ),
                    phone = owner.paymentSummary.phone.orEmpty(),
                    sendMessageResponse = response,
                )
            )
        )

        // Runs only after the code screen is opened and resets the loader to Idle; nothing else in
        // the state changes.
        owner.updateState(transformation = ClearSmsCodeErrorUpdate)
    }

    private object ClearSmsCodeErrorUpdate : Function1<PhoneInputViewState, PhoneInputViewState> {

        override fun invoke(oldState: PhoneInputViewState): PhoneInputViewState {
            return oldState.copy(loaderViewState = ProgressState.Idle)
        }
    }
}
