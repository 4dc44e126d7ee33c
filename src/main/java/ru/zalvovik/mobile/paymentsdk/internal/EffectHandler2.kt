/*
 * Turns mobile-withdrawal store labels into UI actions. Closing, showing actions, announcements
 * and the payment summary screen go through the view model's router, which is fetched once per
 * call. Back-press toggling and behavior error dialogs act on the host fragment instead.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.MobileWithdrawalStore.MobileWithdrawalLabel

internal class EffectHandler2(
    private val viewModel: LegalInfoComponent,
    private val host: MobileFragment
) {

    fun handle(effect: MobileWithdrawalLabel) {
        val router = viewModel.router

        when (effect) {
            is MobileWithdrawalLabel.OnCloseScreen -> router.back()
            is MobileWithdrawalLabel.OnShowActions -> ActionHelper.dispatchAction(router)
            is MobileWithdrawalLabel.OpenAnnouncement -> router.navigate(AnnouncementDialogItem(effect.announcement))
            is MobileWithdrawalLabel.OpenActions -> router.openScreen(PaymentSummaryScreen(effect.paymentSummary))
            is MobileWithdrawalLabel.SystemBackButtonEnableChanged -> {
                host.setBackPressEnabled(effect.isEnable)
            }

            is MobileWithdrawalLabel.ShowBehaviorErrorDialog -> {
                ErrorDialogPresenter(host).showError(effect.behaviorError)
            }
        }
    }
}
