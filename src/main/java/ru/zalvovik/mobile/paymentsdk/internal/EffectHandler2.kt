package ru.zalvovik.mobile.paymentsdk.internal

internal class EffectHandler2(
    private val viewModel: MobileWithdrawalViewModel,
    private val host: WithdrawalActivity
) {

    /**
     * Same routing pattern as the payment screen handler, covering the mobile withdrawal labels.
     */
    fun handle(effect: MobileWithdrawalLabel) {
        val router = viewModel.router

        when (effect) {
            is MobileWithdrawalLabel.OnCloseScreen -> router.back()
            is MobileWithdrawalLabel.OnShowActions -> ActionHelper.showActions(router = router)
            is MobileWithdrawalLabel.OpenAnnouncement -> router.navigate(AnnouncementDialogItem(effect.announcement))
            is MobileWithdrawalLabel.OpenActions -> router.navigate(PaymentWebFragmentFactory(effect.paymentSummary))
            is MobileWithdrawalLabel.SystemBackButtonEnableChanged -> {
                host.setBackPressEnabled(effect.isEnable)
            }

            is MobileWithdrawalLabel.ShowBehaviorErrorDialog -> {
                ErrorDialogPresenter(host).showError(effect.behaviorError)
            }
        }
    }
}
