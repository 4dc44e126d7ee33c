/*
 * Reacts to each bet status: a Begin status opens a fresh progress dialog, and every later status
 * is passed to that dialog and to the keyboard. Alongside the UI work it posts BetToto analytics
 * events on a background thread via doAsync. On Begin it posts the user's currency, on Success a
 * success flag of 1, and for Error, Failure and ResultUnknown a flag of 0 plus a failure reason.
 * The dialog lives in the fragment's progressDialog field, so each Begin replaces the previous
 * reference.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.ui.view.Router

import io.reactivex.functions.Consumer

import org.jetbrains.anko.doAsync

internal class SuperexpressFragmentSetupObserversClosure15(private val fragment: SuperexpressFragment)
    : Consumer<IBetController.Status> {

    override fun accept(status: IBetController.Status) {
        val isBegin = status is IBetController.Status.Begin
        if (isBegin) {
            // Each Begin builds a new dialog, and later statuses reach it through the shared
            // field.
            fragment.progressDialog = Router.betProgress()
            fragment.progressDialog?.show(fragment.fragmentManager!!, "progress_animation")
        } else {
            // When progressDialog is null, as when no Begin came first, only the keyboard receives
            // the status.
            fragment.progressDialog?.acceptStatus(status)
            fragment.keyboard.acceptBetStatus(status)
        }
        if (isBegin) {
            fragment.doAsync {
                fragment.analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(
                        IAnalyticController.GroupName.BetToto,
                        IAnalyticController.BetTotoGroup.Fields.CURRENCY.key,
                        fragment.userController.currency.currencyCode
                ))
            }
        } else if (status is IBetController.Status.Success) {
            // Success is recorded as 1 under SUCCESS, and the failure branch below records 0.
            fragment.doAsync {
                fragment.analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(
                        IAnalyticController.GroupName.BetToto,
                        IAnalyticController.BetTotoGroup.Fields.SUCCESS.key,
                        1
                ))
            }
        } else {
            // Any other status reaches this block, but only the three failure kinds post events,
            // so other statuses update the UI and leave no analytics record.
            fragment.doAsync {
                if (status is IBetController.Status.Error ||
                        status is IBetController.Status.Failure ||
                        status is IBetController.Status.ResultUnknown) {
                    fragment.analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(
                            IAnalyticController.GroupName.BetToto,
                            IAnalyticController.BetTotoGroup.Fields.SUCCESS.key,
                            0
                    ))
                    // Each failure kind also posts its own FAIL_REASON, which is the error text
                    // resolved against the fragment's activity.
                    if (status is IBetController.Status.Error) {
                        fragment.analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(
                                IAnalyticController.GroupName.BetToto,
                                IAnalyticController.BetTotoGroup.Fields.FAIL_REASON.key,
                                status.errorData.getUiDescription(fragment.baseActivity)
                        ))
                    } else if (status is IBetController.Status.Failure) {
                        fragment.analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(
                                IAnalyticController.GroupName.BetToto,
                                IAnalyticController.BetTotoGroup.Fields.FAIL_REASON.key,
                                status.errorData.getUiDescription(fragment.baseActivity)
                        ))
                    } else if (status is IBetController.Status.ResultUnknown) {
                        fragment.analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(
                                IAnalyticController.GroupName.BetToto,
                                IAnalyticController.BetTotoGroup.Fields.FAIL_REASON.key,
                                status.errorData.getUiDescription(fragment.baseActivity)
                        ))
                    }
                }
            }
        }
    }

}
