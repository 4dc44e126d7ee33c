/*
 * Handles a successful bet status: it updates the user's saldo when the returned coupon carries
 * one, then posts 1 under the success field of the Bet analytics group, in that order.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import org.jetbrains.anko.AnkoAsyncContext

internal class LineEventsPagerViewModelPostBetStatusClosure1x1(
    private val outer: PostBetStatus
) : (AnkoAsyncContext<AnkoAsyncContext<LineEventsPagerViewModel>>) -> Unit {

    override fun invoke(receiver: AnkoAsyncContext<AnkoAsyncContext<LineEventsPagerViewModel>>) {
        // The unchecked cast throws ClassCastException for any status that is not Success, so this
        // closure must be used only for successful results.
        val status = outer.status as IBetController.Status.Success
        // A null clientSaldo skips the update and leaves the stored saldo as it was.
        status.coupon.clientSaldo?.let { saldo ->
            outer.viewModel.userController.updateUserSaldo(saldo)
        }
        outer.viewModel.analyticsController.postQueueEvent(
            IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.Bet,
                IAnalyticController.BetGroup.Fields.SUCCESS.key,
                1
            )
        )
    }
}
