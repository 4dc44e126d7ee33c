/*
 * Connects a remote identification process to its screens. The handle runs the process and reports
 * back through this class's FlowCallback methods, each of which forwards to flowCallback. Its
 * screen and status streams are turned here into LiveData view states and into error, rejection
 * and cancellation streams. User actions first show the blocking progress dialog and then call the
 * handle or the current state's callback, and the next screen or status emission hides the dialog.
 * Each accept method expects flowCallback.state to already hold the matching screen state.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.remote.ui.data.RemoteIdentPayload
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentCancellation
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentProcessError
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentProcessRejection
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.data.RemoteIdentScreenState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.data.RemoteIdentStatusState
import com.meldalor.process.ident.identprocess.remote.ui.vo.DaySlotVO
import com.meldalor.process.ident.identprocess.remote.ui.vo.TimeSlotVO
import com.meldalor.process.ident.ui.routing.IIdentRouter
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.AbstractStateData
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.RemoteIdentHandle
import com.meldalor.tsupis.remoteident.CreateProcess
import com.meldalor.tsupis.remoteident.SelectTimeSlot
import com.meldalor.tsupis.remoteident.SendSmsCode
import com.meldalor.tsupis.remoteident.time_slots.TimeSlotsHandle
import com.meldalor.tsupis.remoteident.time_slots.model.TimeSlotDTO
import com.meldalor.utils.applyIoSchedulers
import com.meldalor.utils.toLiveData
import com.meldalor.utils.toMaybe
import com.meldalor.utils.toSingle
import com.gojuno.koptional.rxjava2.filterSome
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType

import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.YEAR

class RemoteIdentOrchestratorViewModel(
        rx: RxEnvironment,
        router: IIdentRouter,
        payload: RemoteIdentPayload,
        private val profileWatcher: IProfileController.Watcher,
        private val sessionUpdater: ISessionController.Updater,
        private val handle: RemoteIdentHandle,
        private val flowCallback: RemoteIdentFlowCallback,
        private val dateFormatFactory: DateFormatFactory,
        private val clock: IClock
): IdentOrchestratorViewModel<RemoteIdentViewState>(rx, router), IRemoteIdentOrchestratorViewModel, RemoteIdentHandle.FlowCallback {
    /**
     * Holds the most recent view state produced by the viewState pipeline, written after each
     * emission; it stays null until one has passed through.
     */
    internal var _viewState: RemoteIdentViewState? = null

    /**
     * doAfterNext hides the progress dialog once a screen state has reached the subscriber. This
     * chain is not shared, so viewState and rxProcessNonTerminalError each run their own copy of
     * this step.
     */
    private val rxScreenState: Observable<RemoteIdentScreenState> = flowCallback.rxScreenState
            .doAfterNext { isShowingBlockingProgressDialog.postValue(false) }

    /**
     * filterSome drops empty optionals, so only present status states reach the error, rejection
     * and cancellation streams below.
     */
    private val rxStatusState: Observable<RemoteIdentStatusState> = flowCallback.rxStatusState
            .filterSome()
            .doAfterNext { isShowingBlockingProgressDialog.postValue(false) }

    /**
     * switchMapSingle drops a pending conversion when a newer screen state arrives, for example a
     * time slot load still in flight, so an older state cannot overwrite a newer one.
     */
    override val viewState: LiveData<RemoteIdentViewState> = rxScreenState
            .switchMapSingle { convertToViewState(it) }
            .doAfterNext { _viewState = it }
            .toLiveData()

    /**
     * Non-terminal errors come from two places: the error field of SendSmsCode and SelectTimeSlot
     * screen states, and NonTerminalError status states. Screen states without an error contribute
     * nothing.
     */
    override val rxProcessNonTerminalError: Observable<RemoteIdentProcessError> = Observable.merge(
            rxScreenState.switchMapMaybe { extractNonTerminalError(it) },
            rxStatusState.ofType<RemoteIdentStatusState.NonTerminalError>().map(RemoteIdentOrchestratorViewModelRxProcessNonTerminalErrorClosure2)
    )

    override val rxProcessTerminalError: Observable<RemoteIdentProcessError> = rxStatusState
            .ofType<RemoteIdentStatusState.TerminalError>()
            .map(RemoteIdentOrchestratorViewModelRxProcessTerminalErrorClosure)

    /**
     * The rejection routing event fires before mapping, once per subscriber to this stream.
     */
    override val rxProcessRejection: Observable<RemoteIdentProcessRejection> = rxStatusState
            .ofType<RemoteIdentStatusState.Rejected>()
            .doOnNext { acceptRoutingEvent(IdentRoutingEvent.IdentProcessRejected) }
            .map(RemoteIdentOrchestratorViewModelRxProcessRejectionClosure2)

    override val rxCancellation: Observable<RemoteIdentCancellation> = rxStatusState
            .ofType<RemoteIdentStatusState.Cancelled>()
            .map(RemoteIdentOrchestratorViewModelRxCancellationClosure)

    /**
     * Starts as true so the dialog shows until the first screen or status state arrives.
     */
    override val isShowingBlockingProgressDialog: MutableLiveData<Boolean> = MutableLiveData(true)

    override fun startNewProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.startNewProcess()
    }

    override fun continueProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.continueProcess()
    }

    override fun redirectToQiwiIdent(processId: String) {
        acceptRoutingEvent(IdentRoutingEvent.RedirectToQiwiIdent(processId))
    }

    /**
     * Routes away right after asking the canceller to stop, without waiting for a Cancelled status
     * to arrive on rxCancellation.
     */
    override fun cancelProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.canceler.cancel()
        acceptRoutingEvent(IdentRoutingEvent.CancelIdentProcess)
    }

    /**
     * The result is not used. The subscription is added to rx.disposables so it ends together with
     * the view model's disposables.
     */
    override fun updateSessionInfo() {
        sessionUpdater.updateSession()
                .applyIoSchedulers()
                .subscribe()
                .addTo(rx.disposables)
    }

    /**
     * The type parameter ties the bundle to the callback's state data type, so each accept method
     * can only pass the bundle its state expects.
     */
    private fun <S: AbstractStateData>submit(stateCallback: StateCallback<S>, bundle: S) = stateCallback.requestNext(bundle)

    override fun acceptCreateProcess(createProcess: CreateProcess) {
        isShowingBlockingProgressDialog.postValue(true)
        // The cast throws ClassCastException if the flow has moved to another screen state, so
        // this must only be called while the create-process screen is current.
        val state = flowCallback.state as RemoteIdentScreenState.CreateProcessState
        submit(state.callback, createProcess)

    }

    override fun acceptSmsCode(sendSmsCode: SendSmsCode) {
        isShowingBlockingProgressDialog.postValue(true)
        // Same precondition: the current screen state must be SendSmsCodeState.
        val state = flowCallback.state as RemoteIdentScreenState.SendSmsCodeState
        submit(state.callback, sendSmsCode)
    }

    override fun acceptTimeSlot(selectTimeSlot: SelectTimeSlot) {
        isShowingBlockingProgressDialog.postValue(true)
        // Same precondition: the current screen state must be SelectTimeSlotState.
        val state = flowCallback.state as RemoteIdentScreenState.SelectTimeSlotState
        submit(state.callback, selectTimeSlot)
    }

    /**
     * Most states map to a ready view state wrapped in a Single. Only the time slot state waits on
     * asynchronous data.
     */
    private fun convertToViewState(state: RemoteIdentScreenState): Single<RemoteIdentViewState> = when (state) {
        is RemoteIdentScreenState.Init -> RemoteIdentViewState.InitViewState().toSingle()
        is RemoteIdentScreenState.CreateProcessState -> {
            // A missing profile gives a null phone number rather than an error.
            val userProfile = profileWatcher.profile
            RemoteIdentViewState.CreateProcessViewState(userProfile?.phoneNumber).toSingle()
        }
        is RemoteIdentScreenState.SendSmsCodeState -> RemoteIdentViewState.SendSmsCodeViewState(
                phoneNumber = state.phoneNumber,
                codeLength = state.codeLength,
                error = state.error
        ).toSingle()
        is RemoteIdentScreenState.SelectTimeSlotState -> createSelectTimeSlotViewState(state)
        is RemoteIdentScreenState .PlannedState-> createPlannedViewState(state)
        is RemoteIdentScreenState.ProcessingState -> RemoteIdentViewState.ProcessingViewState().toSingle()
        is RemoteIdentScreenState.Completed -> RemoteIdentViewState.CompleteViewState().toSingle()
    }

    /**
     * Only these two screen states carry an error field. Every other state yields an empty Maybe,
     * so nothing is emitted for it.
     */
    private fun extractNonTerminalError(state: RemoteIdentScreenState) : Maybe<RemoteIdentProcessError> =
            when (state) {
                is RemoteIdentScreenState.SendSmsCodeState -> extractError(state.error)
                is RemoteIdentScreenState.SelectTimeSlotState -> extractError(state.error)
                else -> Maybe.empty()
            }

    private fun extractError(error: AbstractProcessState.Error?) : Maybe<RemoteIdentProcessError> =
            if (error == null) Maybe.empty() else RemoteIdentProcessError.fromError(error).toMaybe()

    /**
     * The view state is built only after availableTimeSlots succeeds. The messenger is always
     * SKYPE here, whatever the process state holds.
     */
    private fun createSelectTimeSlotViewState(state: RemoteIdentScreenState.SelectTimeSlotState) : Single<RemoteIdentViewState> =
            state.timeSlotsHandle.availableTimeSlots.map {
                RemoteIdentViewState.SelectTimeSlotViewState(
                        phoneNumber = profileWatcher.profile?.phoneNumber,
                        state.selectTimeComment,
                        SelectTimeSlot.Messenger.SKYPE,
                        mapTimeSlotsToVO(it.isNowAvaliable, it.timeSlots)
                )
            }

    /**
     * Times arrive in seconds and are multiplied by 1000 for the formatters, for example 90
     * becomes 90000 ms. A null time stays null in the view state.
     */
    private fun createPlannedViewState(state: RemoteIdentScreenState.PlannedState) : Single<RemoteIdentViewState> {
        val callTimeFrom = state.callTimeFrom?.let { dateFormatFactory.getWeekdayWithDate().format(it * 1000) }
        val callTimeFromTimeOnly = state.callTimeFrom?.let { dateFormatFactory.getTimeOnly().format(it * 1000) }
        val callTimeTo = state.callTimeTo?.let { dateFormatFactory.getTimeOnly().format(it * 1000) }
        return Single.just(RemoteIdentViewState.PlannedViewState(
                phoneNumber = state.phoneNumber,
                messenger = state.messenger,
                messengerAccount = state.messengerAccount,
                callNow = state.callNow,
                callTimeFrom,
                callTimeFromTimeOnly,
                callTimeTo))
    }

    /**
     * Groups slots by their formatted day string, keeping the input order of both days and slots.
     * For example, with isNowAvailable true and slots A today at 10:00, B today at 11:00 and C
     * tomorrow at 09:00, the result is today with [Now(true), A not selectable, B not selectable]
     * flagged first, then tomorrow with [C selectable] not flagged.
     */
    private fun mapTimeSlotsToVO(isNowAvailable: Boolean, dtos: List<TimeSlotDTO>) : List<DaySlotVO> {
        val list = ArrayList<DaySlotVO>()

        // The clock gives the reference day used to decide whether a group is today.
        val today = dateFormatFactory.getCalendar(clock.currentTimeMillis)
        // LinkedHashMap keeps days in the order their first slot appears. Sorting is not applied,
        // so the input must already be in the desired order.
        val dictionary = LinkedHashMap<String, MutableList<TimeSlotDTO>>()
        dtos.forEach { v ->
            val sortingKey = dateFormatFactory.getWeekdayWithDate().format(v.timeFromSeconds * 1000)
            // Slots that format to the same weekday-and-date string share one group, even if they
            // are not adjacent in the input.
            dictionary.getOrPut(sortingKey) { ArrayList() } += v
        }
        dictionary.forEach { entry ->
            val daySlot = entry.value[0]
            val dayCal = dateFormatFactory.getCalendar(daySlot.timeFromSeconds * 1000)
            // Both year and day of year must match. Day of year alone would treat the same date in
            // another year as today.
            val hasNowItem = isNowAvailable && (dayCal.get(YEAR) == today.get(YEAR)) && (dayCal.get(DAY_OF_YEAR) == today.get(DAY_OF_YEAR))
            var timeSlots: List<TimeSlotVO> = entry.value.mapIndexed { i, v ->
                val selectable = (!hasNowItem) && (i == 0)
                val timeFrom = dateFormatFactory.getTimeOnly().format(v.timeFromSeconds * 1000)
                val timeTo = dateFormatFactory.getTimeOnly().format(v.timeToSeconds * 1000)
                TimeSlotVO.Later(v.slotId, selectable, timeFrom, timeTo)
            }

            if (hasNowItem) {
                // The Now item is placed before the later slots and is always selectable.
                timeSlots = listOf(TimeSlotVO.Now(true)) + timeSlots
            }
            // only the first day is flagged
            list += DaySlotVO(entry.key, timeSlots, list.isEmpty())
        }
        return list
    }

    // FlowCallback delegates to flowCallback

    override fun createProcess(stateCallback: StateCallback<CreateProcess>) = flowCallback.createProcess(stateCallback)
    override fun onCancelled(processState: RemoteIdentHandle.ProcessState) = flowCallback.onCancelled(processState)
    override fun onComplete(processState: RemoteIdentHandle.ProcessState) = flowCallback.onComplete(processState)
    /**
     * processState is nullable here, unlike the other callbacks, and is passed on to flowCallback
     * as is.
     */
    override fun onError(processState: RemoteIdentHandle.ProcessState?) = flowCallback.onError(processState)
    override fun onFailure(throwable: Throwable) = flowCallback.onFailure(throwable)
    /**
     * Planned-call details go to flowCallback unchanged. createPlannedViewState later converts the
     * second-based times for display.
     */
    override fun onPlanned(
            processState: RemoteIdentHandle.ProcessState,
            canceller: RemoteIdentHandle.ICanceller,
            phoneNumber: String?,
            messenger: SelectTimeSlot.Messenger?,
            messengerAccount: String?,
            callNow: Boolean,
            callTimeFrom: Long?,
            callTimeTo: Long?,
            error: AbstractProcessState.Error?) = flowCallback.onPlanned(
            processState,
            canceller,
            phoneNumber,
            messenger,
            messengerAccount,
            callNow,
            callTimeFrom,
            callTimeTo,
            error
    )

    override fun onProcessing(processState: RemoteIdentHandle.ProcessState, canceller: RemoteIdentHandle.ICanceller) = flowCallback.onProcessing(processState, canceller)
    override fun onRejected(processState: RemoteIdentHandle.ProcessState, reason: String?) = flowCallback.onRejected(processState, reason)
    /**
     * timeSlotsHandle may be null at this point. createSelectTimeSlotViewState reads it from the
     * resulting screen state without a null check.
     */
    override fun selectTimeSlot(
            processState: RemoteIdentHandle.ProcessState,
            stateCallback: StateCallback<SelectTimeSlot>,
            canceller: RemoteIdentHandle.ICanceller,
            phoneNumber: String?,
            timeSlotsHandle: TimeSlotsHandle?,
            error: AbstractProcessState.Error?) = flowCallback.selectTimeSlot(
            processState,
            stateCallback,
            canceller,
            phoneNumber,
            timeSlotsHandle,
            error)

    /**
     * The sms-code arguments go to flowCallback in their declared order. convertToViewState later
     * uses the phone number, code length and error from the resulting screen state.
     */
    override fun sendSmsCode(
            processState: RemoteIdentHandle.ProcessState,
            stateCallback: StateCallback<SendSmsCode>,
            canceller: RemoteIdentHandle.ICanceller,
            error: AbstractProcessState.Error?,
            phoneNumber: String?,
            codeLength: Int?,
            callNow: Boolean) = flowCallback.sendSmsCode(processState,
            stateCallback,
            canceller,
            error,
            phoneNumber,
            codeLength,
            callNow
    )
}
