/*
 * Places a coupon through the view model's bet controller and reacts to every status it emits.
 * Each status goes first to betPlacementRelay, followed by the current bet change settings. The
 * status type then picks a background analytics step. A success updates the balance and logs
 * SUCCESS as 1. Error, Failure, ResultUnknown and CouponChange each log a FAIL_REASON and then
 * SUCCESS as 0. Any other status only reaches the two relays, and a stream error is just logged
 * through Timber.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.bet.model.Coupon

import org.jetbrains.anko.doAsync

import timber.log.Timber

/**
 * Holds the view model, whose controllers and relays it drives, and the RxEnvironment that
 * supplies the io scheduler.
 */
class BaseBettableViewModelClosure11(private val viewModel: BaseBettableViewModel, private val rx: RxEnvironment) : (Coupon) -> Unit {

    override fun invoke(coupon: Coupon) {
        // Both subscription and delivery use the io scheduler, so the relay pushes and the when
        // branch run on an io thread rather than the main thread.
        viewModel.betController.place(coupon).subscribeOn(rx.ioScheduler)
                .observeOn(rx.ioScheduler)
                .subscribe({ status: IBetController.Status ->
                    viewModel.betPlacementRelay.accept(status)
                    // The settings are read fresh for each status, so betChangeSettingsRelay
                    // subscribers get them right after the matching placement status.
                    viewModel.betChangeSettingsRelay.accept(viewModel.settingsController.betChangeSettings.get())
                    // The when is a statement with an empty else branch, so a status type not
                    // listed here causes no analytics or balance work.
                    when (status) {
                        is IBetController.Status.Success -> {
                            // doAsync moves the balance update and analytics onto Anko's
                            // background executor, and inside it the balance update runs before
                            // the success event is queued.
                            viewModel.doAsync {
                                // Receives the Success status itself rather than a value taken
                                // from it.
                                viewModel.updateBalance(status)
                                viewModel.analyticsController.postQueueEvent(
                                        IAnalyticController.QueueEvent.Event(
                                                IAnalyticController.GroupName.Bet,
                                                IAnalyticController.BetGroup.Fields.SUCCESS.key,
                                                1
                                        )
                                )
                            }
                        }
                        is IBetController.Status.Error -> {
                            // Each failure case posts two events in a fixed order within one
                            // background block: the technical reason first, then SUCCESS as 0.
                            viewModel.doAsync {
                                viewModel.analyticsController.postQueueEvent(
                                        IAnalyticController.QueueEvent.Event(
                                                IAnalyticController.GroupName.Bet,
                                                IAnalyticController.BetGroup.Fields.FAIL_REASON.key,
                                                status.errorData.getTechnicalDescription()
                                        )
                                )
                                // Sending 0 here mirrors the 1 sent on success, so one field
                                // records both outcomes.
                                viewModel.analyticsController.postQueueEvent(
                                        IAnalyticController.QueueEvent.Event(
                                                IAnalyticController.GroupName.Bet,
                                                IAnalyticController.BetGroup.Fields.SUCCESS.key,
                                                0
                                        )
                                )
                            }
                        }
                        is IBetController.Status.CouponChange -> {
                            // Here the failure reason is not an error description but the result
                            // of comparing the old coupon with the change.
                            viewModel.doAsync {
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
                                // As in the other failure branches, the outcome event follows the
                                // reason event.
                                viewModel.analyticsController.postQueueEvent(
                                        IAnalyticController.QueueEvent.Event(
                                                IAnalyticController.GroupName.Bet,
                                                IAnalyticController.BetGroup.Fields.SUCCESS.key,
                                                0
                                        )
                                )
                            }
                        }
                        is IBetController.Status.Failure -> {
                            // Handled exactly like Error: the technical description as the reason,
                            // then SUCCESS as 0.
                            viewModel.doAsync {
                                viewModel.analyticsController.postQueueEvent(
                                        IAnalyticController.QueueEvent.Event(
                                                IAnalyticController.GroupName.Bet,
                                                IAnalyticController.BetGroup.Fields.FAIL_REASON.key,
                                                status.errorData.getTechnicalDescription()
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
                        is IBetController.Status.ResultUnknown -> {
                            // Logged the same way as Error and Failure, so analytics count an
                            // unknown result as an unsuccessful bet.
                            viewModel.doAsync {
                                viewModel.analyticsController.postQueueEvent(
                                        IAnalyticController.QueueEvent.Event(
                                                IAnalyticController.GroupName.Bet,
                                                IAnalyticController.BetGroup.Fields.FAIL_REASON.key,
                                                status.errorData.getTechnicalDescription()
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
                        else -> {}
                    }
                }, { e: Throwable ->
                    Timber.e(e)
                })
    }
}
