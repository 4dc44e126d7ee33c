/*
 * Reacts to only one store action, the close click: if announcement texts are present, it
 * dispatches a label asking the UI to open them. All other actions are ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class AnnouncementActionExecutor(private val initParams: MobileParams) : ActionHandler2<
    MobileWithdrawalStore.Action2, MobileWithdrawalStore.State, MobileStoreFactory.Intent, MobileWithdrawalStore.MobileWithdrawalLabel> {
    override suspend fun handle(
        intent: MobileWithdrawalStore.Action2,
        executor: StoreExecutor<in MobileWithdrawalStore.Action2, *, MobileWithdrawalStore.State, MobileStoreFactory.Intent, MobileWithdrawalStore.MobileWithdrawalLabel>,
    ) {
        when (intent) {
            is MobileWithdrawalStore.Action2.OnCloseClicked -> {
                // With a null announcements response nothing is dispatched, so closing then emits
                // no label.
                initParams.announcementsResponse?.joinAnnouncementTexts()?.let {
                    executor.dispatchLabel(MobileWithdrawalStore.MobileWithdrawalLabel.OpenAnnouncement(it))
                }
            }

            else -> {}
        }
    }
}
