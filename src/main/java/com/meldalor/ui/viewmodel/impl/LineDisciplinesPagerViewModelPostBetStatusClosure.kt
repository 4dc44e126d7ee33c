/*
 * Turns a bet result into analytics events and a balance update, running inside an Anko async
 * context. Each recognised status starts its own background block through doAsync. A success may
 * refresh the user's saldo and then records SUCCESS as 1. Each of the four failing statuses first
 * records a FAIL_REASON and then records SUCCESS as 0. All events go under the Bet group.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync

internal class LineDisciplinesPagerViewModelPostBetStatusClosure(
    internal val viewModel: LineDisciplinesPagerViewModel,
    internal val status: IBetController.Status
) : (AnkoAsyncContext<LineDisciplinesPagerViewModel>) -> Unit {

    /**
     * Each branch smart casts the status so it can read that status type's own fields. A status of
     * any other type matches no branch and posts nothing.
     */
    override fun invoke(context: AnkoAsyncContext<LineDisciplinesPagerViewModel>) {
        if (status is IBetController.Status.Success) {
            context.doAsync {
                val saldo = status.coupon.clientSaldo

                // A null clientSaldo leaves the stored saldo unchanged, but the success event
                // below is still posted.
                if (saldo != null) {
                    viewModel.userController.updateUserSaldo(saldo)
                }

                // The value 1 under SUCCESS marks a placed bet. Every failing branch posts 0 under
                // the same key.
                viewModel.analyticsController.postQueueEvent(
                        IAnalyticController.QueueEvent.Event(
                                IAnalyticController.GroupName.Bet,
                                IAnalyticController.BetGroup.Fields.SUCCESS.key,
                                1
                        )
                )
            }
        } else if (status is IBetController.Status.Error) {
            // The server's error message becomes the failure reason. When that message is null,
            // the fixed text "Unknown error" is used instead.
            context.doAsync {
                viewModel.analyticsController.postQueueEvent(
                        IAnalyticController.QueueEvent.Event(
                                IAnalyticController.GroupName.Bet,
                                IAnalyticController.BetGroup.Fields.FAIL_REASON.key,
                                status.errorData.errorMessage ?: "Unknown error"
                        )
                )

                // In every failing branch, the reason is posted before this zero SUCCESS value
                // within the same background block.
                viewModel.analyticsController.postQueueEvent(
                        IAnalyticController.QueueEvent.Event(
                                IAnalyticController.GroupName.Bet,
                                IAnalyticController.BetGroup.Fields.SUCCESS.key,
                                0
                        )
                )
            }
        } else if (status is IBetController.Status.CouponChange) {
            // For a coupon change, the reason is whatever compareCoupons returns for the old
            // coupon and the change, so it describes what differs rather than giving an error
            // text.
            context.doAsync {
                viewModel.analyticsController.postQueueEvent(
                        IAnalyticController.QueueEvent.Event(
                                IAnalyticController.GroupName.Bet,
                                IAnalyticController.BetGroup.Fields.FAIL_REASON.key,
                                BaseBettableViewModel.compareCoupons(
                                        status.oldCoupon,
                                        status.change
                                )
                        )
                )

                viewModel.analyticsController.postQueueEvent(
                        IAnalyticController.QueueEvent.Event(
                                IAnalyticController.GroupName.Bet,
                                IAnalyticController.BetGroup.Fields.SUCCESS.key,
                                0
                        )
                )
            }
        } else if (status is IBetController.Status.Failure) {
            // This status's reason comes from the throwable's localized message, which can be
            // null. In that case "Unknown error" is used.
            context.doAsync {
                viewModel.analyticsController.postQueueEvent(
                        IAnalyticController.QueueEvent.Event(
                                IAnalyticController.GroupName.Bet,
                                IAnalyticController.BetGroup.Fields.FAIL_REASON.key,
                                status.errorData.throwable.localizedMessage ?: "Unknown error"
                        )
                )

                viewModel.analyticsController.postQueueEvent(
                        IAnalyticController.QueueEvent.Event(
                                IAnalyticController.GroupName.Bet,
                                IAnalyticController.BetGroup.Fields.SUCCESS.key,
                                0
                        )
                )
            }
        } else if (status is IBetController.Status.ResultUnknown) {
            // An unknown result is recorded like an error: its message, or "Unknown error" when
            // there is none, followed by SUCCESS 0.
            context.doAsync {
                viewModel.analyticsController.postQueueEvent(
                        IAnalyticController.QueueEvent.Event(
                                IAnalyticController.GroupName.Bet,
                                IAnalyticController.BetGroup.Fields.FAIL_REASON.key,
                                status.errorData.errorMessage ?: "Unknown error"
                        )
                )

                viewModel.analyticsController.postQueueEvent(
                        IAnalyticController.QueueEvent.Event(
                                IAnalyticController.GroupName.Bet,
                                IAnalyticController.BetGroup.Fields.SUCCESS.key,
                                0
                        )
                )
            }
        }
    }
}
