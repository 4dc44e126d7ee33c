/*
 * Turns the view-model delegate's streams into UI: a coupon history details dialog, an error
 * dialog, a short bottom-bar notification and a blocking loader. The init block binds each stream
 * to one handler. The details dialog is created once and then refreshed in place through its
 * creator's content view. Its dismissal clears the creator and tells the view-model. Notifications
 * are drawn over the details dialog's window, so they appear only while that dialog exists.
 */
package com.solrerix.ui.betsoperationswithdrawal.impl.delegate

import androidx.lifecycle.LifecycleOwner
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.HistoryCouponDetailsState
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsVMDelegate
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsViewDelegate
import com.solrerix.ui.core.common.data.ErrorState
import com.solrerix.ui.core.common.ext.getNavigationBarHeight
import com.solrerix.ui.core.mvvm.BaseViewDelegateV2
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.widget.bottombar.TextBottomBar
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.navigation.api.IRouter
import com.meldalor.subscription.api.domain.data.SubscriptionNotification

internal class HistoryCouponDetailsViewDelegate(
    viewLifecycleOwner: LifecycleOwner,
    private val vmDelegate: IHistoryCouponDetailsVMDelegate,
    private val clock: IClock,
    private val router: IRouter,
) : BaseViewDelegateV2(viewLifecycleOwner),
    IHistoryCouponDetailsViewDelegate {

    private var dialog: IDialog? = null
    /**
     * Non-null while the details dialog is open; whether it is set decides between creating a new
     * dialog and updating the shown one.
     */
    private var historyDetailsCreator: HistoryCouponDetailsCreator? = null
    private var errorDialog: IDialog? = null

    init {
        bindTo(vmDelegate.historyDetailsState, ::showHistoryDetailsDialog)
        bindTo(vmDelegate.error, ::showErrorDialog)
        bindTo(vmDelegate.resultSubscribeNotification, ::showNotification)
        bindTo(vmDelegate.showBlockingLoader, ::showBlockingLoader)
    }

    private fun showHistoryDetailsDialog(state: HistoryCouponDetailsState) {
        // The first state opens the dialog; later states only push the new state into the existing
        // content view.
        if (historyDetailsCreator == null) {
            val creator = HistoryCouponDetailsCreator(
                state = state,
                clock = clock,
                eventHandler = vmDelegate::handleHistoryDetailsEvent,
            )
            historyDetailsCreator = creator
            router.obtainDialog(creator).also { dialog ->
                this.dialog = dialog
                dialog.show()
                // Clearing the creator here lets the next state open a fresh dialog instead of
                // updating a closed one.
                dialog.setOnDismissListener {
                    historyDetailsCreator = null
                    vmDelegate.onDismiss()
                }
            }
        } else {
            historyDetailsCreator?.contentView?.updateState(state)
        }
    }

    private fun showNotification(notification: SubscriptionNotification) {
        // Does nothing when no details dialog window exists, for example before the first details
        // state arrives.
        dialog?.bottomSheetView?.window?.decorView?.let { decorView ->
            TextBottomBar.make(decorView, notification.title.get(decorView.context), 0)
                .run {
                    // Raises the bar by the navigation bar height so it sits above the system
                    // navigation bar.
                    view.setTranslationY(-decorView.context.getNavigationBarHeight().toFloat())
                    show()
                }
        }
    }

    private fun showErrorDialog(error: ErrorState) {
        // The replace condition compares against the error dialog stored by the previous call,
        // because errorDialog is reassigned only after obtainDialog returns.
        errorDialog = router.obtainDialog(
            SimpleMessageContentCreator(
                message = error.description,
                config = DialogContentConfig.Builder().apply {
                    setTitle(error.title)
                    addSimpleDismissButton()
                }.build()
            ),
            replaceShowingDialogCondition = { errorDialog == it },
        )
        errorDialog?.show()
    }

    private fun showBlockingLoader(showLoader: Boolean) {
        if (showLoader) {
            router.showBlockingProgressDialog()
        } else {
            router.hideBlockingProgressDialog()
        }
    }

    /**
     * Closes both dialogs and informs the view-model even when neither dialog was ever shown.
     */
    override fun dismiss() {
        dialog?.dismiss()
        errorDialog?.dismiss()
        vmDelegate.onDismiss()
    }
}
