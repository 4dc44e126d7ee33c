package ru.zalvovik.mobile.paymentsdk.internal

internal class PasswordChangeLabelHandler(
    private val storeComponent: PasswordChangeComponent,
    private val messageSender: ErrorDialogPresenter,
) {

    /**
     * Closing finishes with FAILED while dismissing finishes with CANCELLED, so the caller can
     * tell the two outcomes apart.
     */
    suspend fun handle(label: PasswordChangeStore.Label) = when (label) {
        PasswordChangeStore.Label.OnCloseLabel -> storeComponent.router.finishWithResult(
            ZalvovikPaymentSdkContract.Result.FAILED
        )
        is PasswordChangeStore.Label.OpenStatus -> storeComponent.router.navigate(
            ErrorEffect(
                StatusParams(
                    icon = label.icon,
                    title = TextSource.ResText(label.title),
                    message = TextSource.ResText(label.message),
                    statusCase = NavCommand.OpenSignInAfterPasswordRecovery(
                        paymentId = label.statusCase.paymentId,
                        phone = label.statusCase.phone,
                        paymentSummary = label.statusCase.paymentSummary,
                    ),
                    paymentSummary = label.statusCase.paymentSummary,
                )
            )
        )
        is PasswordChangeStore.Label.ShowBehaviorErrorDialog -> messageSender.showError(label.behaviorError)
        PasswordChangeStore.Label.OnDismissLabel -> storeComponent.router.finishWithResult(
            ZalvovikPaymentSdkContract.Result.CANCELLED
        )
    }
}
