package ru.zalvovik.mobile.paymentsdk.internal

internal class PasswordChangeLabelHandler(
    private val storeComponent: StoreComponent2,
    private val messageSender: MessageSender,
) {

    /**
     * Closing finishes with FAILED while dismissing finishes with CANCELLED, so the caller can
     * tell the two outcomes apart.
     */
    suspend fun handle(label: PasswordChangeStore.Label) = when (label) {
        PasswordChangeStore.Label.OnCloseLabel -> storeComponent.router.finishWithResult(
            ZalvovikPaymentSdkContract.Result.FAILED
        )
        is PasswordChangeStore.Label.OpenStatus -> storeComponent.router.sendEvent(
            SignInEvent(
                ErrorScreenData(
                    icon = label.icon,
                    title = DialogTextResource(label.title),
                    message = DialogTextResource(label.message),
                    statusCase = OpenSignInAfterPasswordRecovery(
                        paymentId = label.statusCase.paymentId,
                        phone = label.statusCase.phone,
                        paymentSummary = label.statusCase.paymentSummary,
                    ),
                )
            )
        )
        is PasswordChangeStore.Label.ShowBehaviorErrorDialog -> messageSender.showError(label.behaviorError)
        PasswordChangeStore.Label.OnDismissLabel -> storeComponent.router.finishWithResult(
            ZalvovikPaymentSdkContract.Result.CANCELLED
        )
    }
}
