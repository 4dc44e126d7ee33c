/*
 * Turns each announcement effect into exactly one step: screen changes go through the executor's
 * router, while back-press toggling and error dialogs go to the navigator fragment. No state is
 * kept between calls.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ActionProcessor(
    private val executor: PaymentViewModel2,
    private val navigator: YmFragment,
) {
    fun process(action: AnnouncementContract.AnnouncementContractEffect) {
        when (action) {
            is AnnouncementContract.AnnouncementContractEffect.OpenMain -> {
                executor.router.back()
            }
            is AnnouncementContract.AnnouncementContractEffect.OpenPaymentResult -> {
                // Navigation to the result is left to ActionHelper, which receives only the
                // router.
                ActionHelper.dispatchAction(executor.router)
            }
            is AnnouncementContract.AnnouncementContractEffect.OpenAnnouncement -> {
                executor.router.openScreen(AnnouncementDialogItem(action.announcement))
            }
            is AnnouncementContract.AnnouncementContractEffect.OpenActions -> {
                executor.router.openScreen(PaymentSummaryScreen(action.paymentSummary))
            }
            is AnnouncementContract.AnnouncementContractEffect.OpenSmsCode -> {
                // Packs the summary and the chosen pocket into a withdrawal operation, which
                // becomes the case handed to the SMS code screen.
                val operation = PaymentOperation.WebWalletsWithdraw(action.summary, action.pocketCode, action.pocketName, action.rememberPocket)
                // A null phone in the summary is passed on as an empty string.
                executor.router.openScreen(
                    SplashScreenFactory(
                        SmsCodeParams(
                            case = operation,
                            phone = action.summary.phone.orEmpty(),
                            sendMessageResponse = action.sendMessageResponse
                        )
                    )
                )
            }
            is AnnouncementContract.AnnouncementContractEffect.SystemBackButtonEnableChanged -> {
                navigator.setBackPressEnabled(action.isEnable)
            }
            is AnnouncementContract.AnnouncementContractEffect.ShowBehaviorErrorDialog -> {
                // A new presenter is built for each error and bound to the navigator fragment.
                ErrorDialogPresenter(navigator).showError(action.behaviorError)
            }
        }
    }
}
