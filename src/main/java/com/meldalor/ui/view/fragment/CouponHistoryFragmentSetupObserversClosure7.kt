/*
 * Handles each update of a sale, given as a sell status paired with the history list's sell event,
 * and keeps the fragment's progressDialog in step with it. Begin creates and shows the dialog,
 * then starts a background task with the list event. Denied, Failure, Error and Success each start
 * a background analytics task. Success also clears the dialog reference.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.adapter.HistoryAdapter

import kotlin.Pair

import org.jetbrains.anko.doAsync

class CouponHistoryFragmentSetupObserversClosure7 (val fragment : CouponHistoryFragment) : (Pair<IBetController.SellStatus, HistoryAdapter.Event.SellEvent>) -> Unit {
    override fun invoke(pair: Pair<IBetController.SellStatus, HistoryAdapter.Event.SellEvent>) {
        val betStatus = pair.first
        val listEvent = pair.second

        val shouldAnswerToEvent = betStatus is IBetController.SellStatus.Begin
        // Every status except Begin is handed to the open progress dialog before analytics run
        if (!shouldAnswerToEvent)
            fragment.progressDialog?.acceptStatus(betStatus)

        with(betStatus) {
            when (this) {
                is IBetController.SellStatus.Begin -> {
                    with (fragment) {
                        // A dialog is built only when none is held, so repeated Begin updates
                        // reuse the same instance and its cancellation handle.
                        if (progressDialog == null) {
                            progressDialog = Router.sellProgress(marker, change).apply {
                                // The cancellation handle gets both the new dialog and the
                                // fragment, so cancelling can reach either one.
                                sellCancelationHandle = CouponHistoryFragmentSetupObserversSpecialInlinedApplyLambda7x1(this, this@CouponHistoryFragmentSetupObserversClosure7.fragment)
                            }
                        }
                        // The isAdded check keeps an already shown dialog from being shown a
                        // second time under the same tag.
                        if (progressDialog != null && !progressDialog!!.isAdded)
                            progressDialog?.show(fragmentManager!!, "progress_animation")
                    }
                    // Anko's doAsync runs the task off the main thread, with the fragment as its
                    // receiver.
                    fragment.doAsync(task = CouponHistoryFragmentSetupObserversClosure7x2(this@CouponHistoryFragmentSetupObserversClosure7.fragment, listEvent))
                }
                is IBetController.SellStatus.Denied -> {
                    fragment.doAsync(task = DeniedAsyncLambda(this@CouponHistoryFragmentSetupObserversClosure7, betStatus))
                }
                is IBetController.SellStatus.Failure -> {
                    fragment.doAsync(task = FailureAsyncLambda(this@CouponHistoryFragmentSetupObserversClosure7, betStatus))
                }
                is IBetController.SellStatus.Error -> {
                    fragment.doAsync(task = ErrorAsyncLambda(this@CouponHistoryFragmentSetupObserversClosure7, betStatus))
                }
                is IBetController.SellStatus.Success -> {
                    // Dropping the reference makes the next Begin build a fresh dialog instead of
                    // reusing the finished one.
                    fragment.progressDialog = null
                    fragment.doAsync(task = SuccessAsyncLambda(this@CouponHistoryFragmentSetupObserversClosure7))
                }
                else -> {}
            }
        }
    }
}
