package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest

internal class SendPaymentMessageAction(private val owner: PhoneInputViewModel) : ViewModelAction {

    override suspend fun execute() {
        // The stored number lacks the country digit, so "7" is prefixed; for example 9001234567
        // becomes 79001234567.
        val phone = "7" + owner.state.phoneNumber
        val currency: String = owner.purchaseChannel.channel
        // Without an OTP requirement the pocket starts at once and the summary screen replaces
        // this one with no SMS step.
        if (!owner.repository.isOtpRequired(phone, currency)) {
            owner.repository.startPocket(phone, currency, null)
            owner.router.replace(
                screen = PaymentSummaryScreen(
                    paymentSummary = owner.paymentSummary
                )
            )
            return
        }

        val request = SendPaymentMessageRequest(
            null,
            owner.purchaseChannel.channel,
        )

        val response = owner.smsCodeServiceApi.sendPaymentMessage(
            paymentId = owner.paymentId,
            request = request
        ).responseData!!

        owner.router.openScreen(
            OpenScreenCommand(
                data = SmsCodeParams(
                    paymentOperation = PaymentOperation.MobileWithdrawal(
                        phone = phone,
                        currency = owner.purchaseChannel.channel
                    ),
                    phone = owner.paymentSummary.phone,
                    smsParams = response,
                )
            )
        )

        // The loader goes back to idle only on the SMS path; the early return skips this reset.
        owner.updateState(updater = ClearSmsCodeErrorUpdate)
    }

    private object ClearSmsCodeErrorUpdate : Function1<PhoneInputViewState, PhoneInputViewState> {

        override fun invoke(oldState: PhoneInputViewState): PhoneInputViewState {
            return oldState.copy(loaderViewState = ProgressState.Idle)
        }
    }
}
