/*
 * Handles each (sell status, sell event) pair. It drives the fragment's shared sellProgressDialog
 * and posts BetSell analytics. On Begin it creates the dialog if none is held, wires its
 * cancellation to the view model, and shows it if it is not added. Other statuses are passed to
 * the held dialog, and Success then clears the reference. Analytics run in doAsync: Begin records
 * bet kind and sell setting, Denied, Failure and Error record a fail reason plus SUCCESS 0, and
 * Success records SUCCESS 1.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.vo.HistoryItemVO
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.adapter.HistoryAdapter
import com.meldalor.utils.deinalReasonAsText
import org.jetbrains.anko.doAsync
import java.util.UUID

internal class EventFragmentSubscribeToSellEventsClosure4(private val eventFragment: EventFragment) :
        (Pair<IBetController.SellStatus, HistoryAdapter.Event.SellEvent>) -> Unit {
    override fun invoke(pair: Pair<IBetController.SellStatus, HistoryAdapter.Event.SellEvent>) {
        val status = pair.first
        val event = pair.second

        // Begin is the only status that can create or show the dialog; every other status only
        // updates the dialog that is already held.
        val isBegin = status is IBetController.SellStatus.Begin
        if (isBegin) {
            // The field may already hold a dialog, for example one set by the dialog-events
            // handler, so a new dialog is built only when the field is null.
            if (eventFragment.sellProgressDialog == null)
                eventFragment.sellProgressDialog = Router.sellProgress(
                    marker = status.marker,
                    change = status.change
                ).also {
                    it.sellCancelationHandle = { eventFragment.viewModel.logSellCancellation(it.marker) }
                }
            // Comparing with false means a null dialog yields null and nothing is shown. An added
            // dialog is skipped because FragmentManager throws IllegalStateException when the same
            // fragment is added twice. Each show gets a fresh UUID tag.
            if (eventFragment.sellProgressDialog?.isAdded == false)
                eventFragment.sellProgressDialog?.show(eventFragment.fragmentManager!!, UUID.randomUUID().toString())
        } else {
            // If no dialog is held, the status updates nothing on screen, but the analytics below
            // are still posted.
            eventFragment.sellProgressDialog?.acceptStatus(status)
        }

        // The reference is cleared only after acceptStatus has handed the success to the dialog,
        // so the next Begin builds a new dialog instead of reusing the finished one.
        val isSuccess = status is IBetController.SellStatus.Success
        if (isSuccess) eventFragment.sellProgressDialog = null

        if (isBegin) {
            // doAsync runs the posting on a background thread rather than on the thread that
            // delivers the status.
            eventFragment.doAsync {
                eventFragment.analyticsController
                        .postQueueEvent(IAnalyticController.QueueEvent.Event(
                                groupName = IAnalyticController.GroupName.BetSell,
                                key = IAnalyticController.BetSellGroup.Fields.TYPE.key,
                                value = when (event.historyItem.kind) {
                                    // This when has no else, so adding a constant to Kind stops
                                    // compilation until a label is chosen for it.
                                    HistoryItemVO.Kind.SINGLE -> "single"
                                    HistoryItemVO.Kind.EXPRESS -> "express"
                                    HistoryItemVO.Kind.SYSTEM -> "system"
                                }
                        ))
                // The setting maps "up" to "up", "all" to "all" and "none" to "no". Any other
                // value throws inside the background block after the TYPE event is already posted,
                // so that sell records a type but no setting.
                eventFragment.analyticsController
                        .postQueueEvent(IAnalyticController.QueueEvent.Event(
                                groupName = IAnalyticController.GroupName.BetSell,
                                key = IAnalyticController.BetSellGroup.Fields.SELL_SETTINGS.key,
                                value = when (event.historyItem.betSellSetting.value) {
                                    "up" -> "up"
                                    "all" -> "all"
                                    "none" -> "no"
                                    else -> throw IllegalStateException("Unsupported bet sell settings")
                                }
                        ))
            }
        } else if (status is IBetController.SellStatus.Denied) {
            // Denied, Failure and Error each post FAIL_REASON, then SUCCESS 0. Denied takes its
            // text from deinalReasonAsText, and the other two take the error's technical
            // description.
            eventFragment.doAsync {
                eventFragment.analyticsController
                        .postQueueEvent(IAnalyticController.QueueEvent.Event(
                                groupName = IAnalyticController.GroupName.BetSell,
                                key = IAnalyticController.BetSellGroup.Fields.FAIL_REASON.key,
                                value = deinalReasonAsText(status)
                        ))
                eventFragment.analyticsController
                        .postQueueEvent(IAnalyticController.QueueEvent.Event(
                                groupName = IAnalyticController.GroupName.BetSell,
                                key = IAnalyticController.BetSellGroup.Fields.SUCCESS.key,
                                value = 0
                        ))
            }
        } else if (status is IBetController.SellStatus.Failure) {
            eventFragment.doAsync {
                eventFragment.analyticsController
                        .postQueueEvent(IAnalyticController.QueueEvent.Event(
                                groupName = IAnalyticController.GroupName.BetSell,
                                key = IAnalyticController.BetSellGroup.Fields.FAIL_REASON.key,
                                value = status.errorData.getTechnicalDescription()
                        ))
                eventFragment.analyticsController
                        .postQueueEvent(IAnalyticController.QueueEvent.Event(
                                groupName = IAnalyticController.GroupName.BetSell,
                                key = IAnalyticController.BetSellGroup.Fields.SUCCESS.key,
                                value = 0
                        ))
            }
        } else if (status is IBetController.SellStatus.Error) {
            eventFragment.doAsync {
                eventFragment.analyticsController
                        .postQueueEvent(IAnalyticController.QueueEvent.Event(
                                groupName = IAnalyticController.GroupName.BetSell,
                                key = IAnalyticController.BetSellGroup.Fields.FAIL_REASON.key,
                                value = status.errorData.getTechnicalDescription()
                        ))
                eventFragment.analyticsController
                        .postQueueEvent(IAnalyticController.QueueEvent.Event(
                                groupName = IAnalyticController.GroupName.BetSell,
                                key = IAnalyticController.BetSellGroup.Fields.SUCCESS.key,
                                value = 0
                        ))
            }
        } else if (isSuccess) {
            eventFragment.sellProgressDialog = null
            // A successful sell posts only SUCCESS 1 and no fail reason.
            eventFragment.doAsync {
                eventFragment.analyticsController
                        .postQueueEvent(IAnalyticController.QueueEvent.Event(
                                groupName = IAnalyticController.GroupName.BetSell,
                                key = IAnalyticController.BetSellGroup.Fields.SUCCESS.key,
                                value = 1
                        ))
            }
        }
    }
}
