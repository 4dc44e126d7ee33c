/*
 * Maps each store label to one navigation or UI side effect: going back, exiting, opening screens,
 * showing an error dialog or toggling back-press handling. Most navigation goes through the
 * presenter's router, while the error dialog and the back-press switch use the fragment passed in
 * as router.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentStateEffectsHandler(
    private val presenter: PaymentComponent3,
    private val router: PaymentFragment2<*>,
) {

    fun handle(state: PaymentStore2.Label) {
        when (state) {
            is PaymentStore2.Label.Finish -> presenter.router.back()
            is PaymentStore2.Label.Exit -> ActionHelper.dispatchAction(presenter.router)
            is PaymentStore2.Label.OpenAnnouncement -> presenter.router.openScreen(AnnouncementDialogItem(
                state.announcement))
            is PaymentStore2.Label.ShowBehaviorErrorDialog ->
                ErrorDialogPresenter(router).showError(state.behaviorError)

            is PaymentStore2.Label.SystemBackButtonEnableChanged -> router.setBackPressEnabled(
                state.isEnable)

            is PaymentStore2.Label.OpenActions -> presenter.router.openScreen(PaymentSummaryScreen(
                state.paymentSummary))
            is PaymentStore2.Label.SignIn -> presenter.router.openScreen(TransferInfoFragmentFactory(
                SignInParams(
                    state.paymentId,
                    state.customerPhone,
                    state.paymentSummary
                )
            ))
        }
    }
}
