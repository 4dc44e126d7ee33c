/*
 * Drives the time-slot screen by combining three relays (messenger, chosen day, chosen time slot)
 * with a per-day map into a fresh view state whenever any relay emits. createStatesFlow must run
 * before the select methods matter, because it seeds the chosen day and the map from the initial
 * state. selectDaySlot and selectTimeSlot then update the map and push to the relays, which
 * triggers a rebuild. submit and cancelProcess go straight to the shared orchestrator.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.remote.ui.vo.DaySlotVO
import com.meldalor.process.ident.identprocess.remote.ui.vo.TimeSlotVO
import com.meldalor.tsupis.remoteident.SelectTimeSlot
import com.meldalor.utils.toLiveData
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.Function3

/**
 * Keeps one remembered time slot per day, so switching days and back restores that day's pick,
 * also across a new state flow once a day has been chosen.
 */
class RemoteIdentSelectTimeSlotViewModel(rx: RxEnvironment, orchestrator: IRemoteIdentOrchestratorViewModel) :
    BaseRemoteIdentViewModel<RemoteIdentViewState.SelectTimeSlotViewState>(rx, orchestrator),
    IRemoteIdentSelectTimeSlotViewModel {

    override val viewStateTag = "selectTimeSlot"

    /**
     * Has a default value, so the messenger never holds back the combined stream.
     */
    private val rxMessenger = BehaviorRelay.createDefault(SelectTimeSlot.Messenger.SKYPE)
    /**
     * Has no default value, so combineLatest emits nothing until a day is accepted, and the screen
     * shows only the startWith initial state. While it is empty, selectTimeSlot ignores picks.
     */
    private val rxSelectedDaySlot = BehaviorRelay.create<DaySlotVO>()
    /**
     * Wrapped in Optional because RxJava 2 relays cannot carry null, and None stands for a day
     * with no pick.
     */
    private val rxSelectedTimeSlot = BehaviorRelay.createDefault<Optional<TimeSlotVO>>(None)

    /**
     * Lookups here depend on DaySlotVO equality, both when a day is switched and when reduceState
     * matches each day of the initial state.
     */
    private val selectedTimeSlotByDaySlot = mutableMapOf<DaySlotVO, TimeSlotVO>()

    override fun createStatesFlow(initialState: RemoteIdentViewState.SelectTimeSlotViewState): LiveData<RemoteIdentViewState.SelectTimeSlotViewState> {
        // Restore the selection from the initial state only when no day has been picked yet; once
        // one has, the map keeps the user's picks for the new flow.
        if (rxSelectedDaySlot.value == null) {
            selectedTimeSlotByDaySlot.clear()
            initialState.daySlots.forEach {
                // Only the first flagged time slot of each day is kept, and days without one get
                // no entry.
                val selectedTimeSlot = it.timeSlots.firstOrNull { timeSlot -> timeSlot.isSelected }
                if (selectedTimeSlot != null) {
                    selectedTimeSlotByDaySlot[it] = selectedTimeSlot
                }
            }

            // If no day is flagged, the day relay stays empty and the stream waits for
            // selectDaySlot.
            val selectedDaySlot = initialState.daySlots.firstOrNull { it.isSelected }
            if (selectedDaySlot != null) {
                rxSelectedDaySlot.accept(selectedDaySlot)
                val selectedTimeSlot = selectedTimeSlotByDaySlot[selectedDaySlot]
                if (selectedTimeSlot != null) {
                    // If the day has no stored pick, the relay keeps its None.
                    rxSelectedTimeSlot.accept(selectedTimeSlot.toOptional())
                }
            }
        }

        // The selected time slot only triggers re-emission; the state is built from the map
        return Observable.combineLatest(
                        rxMessenger,
                        rxSelectedDaySlot,
                        rxSelectedTimeSlot,
                        Function3 { messenger: SelectTimeSlot.Messenger, selectedDaySlot: DaySlotVO, _: Optional<TimeSlotVO> ->
                            reduceState(initialState, messenger, selectedDaySlot, selectedTimeSlotByDaySlot)
                        }
                )
                .startWith(initialState)
                .toLiveData()
    }

    override fun selectMessenger(messenger: SelectTimeSlot.Messenger) {
        rxMessenger.accept(messenger)
    }

    override fun selectDaySlot(daySlot: DaySlotVO) {
        rxSelectedDaySlot.accept(daySlot)
        // Pushing the day's remembered slot, or None, restores its pick. For example, choose 10:00
        // on Monday, switch to Tuesday (None), then back to Monday, and the relay gets 10:00
        // again.
        rxSelectedTimeSlot.accept(selectedTimeSlotByDaySlot[daySlot].toOptional())
    }

    override fun selectTimeSlot(timeSlot: TimeSlotVO) {
        // A pick is stored only against the current day, and it is dropped when no day is chosen.
        val selectedDaySlot = rxSelectedDaySlot.value
        if (selectedDaySlot != null) {
            selectedTimeSlotByDaySlot[selectedDaySlot] = timeSlot
            rxSelectedTimeSlot.accept(timeSlot.toOptional())
        }
    }

    override fun submit(selectTimeSlot: SelectTimeSlot) {
        // Forwards the SelectTimeSlot built by the caller; nothing here is read from the relays.
        orchestrator.acceptTimeSlot(selectTimeSlot)
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }

    private fun reduceState(
            state: RemoteIdentViewState.SelectTimeSlotViewState,
            messenger: SelectTimeSlot.Messenger,
            selectedDaySlot: DaySlotVO,
            selectedTimeSlotByDay: Map<DaySlotVO, TimeSlotVO>
    ): RemoteIdentViewState.SelectTimeSlotViewState {
        // Every day is rebuilt from the initial state, not from the last emitted state. Each day
        // keeps the selected flag on its own stored slot, so several days can show a chosen time
        // while only the day matching selectedDaySlot.day is marked selected.
        val daySlots = state.daySlots.map { daySlot ->
            DaySlotVO(daySlot.day,
                    daySlot.timeSlots.map { timeSlot ->
                        val isSelected = timeSlot == selectedTimeSlotByDay[daySlot]
                        // The when covers both TimeSlotVO kinds, and a Later copy keeps its id and
                        // time range.
                        when (timeSlot) {
                            is TimeSlotVO.Now -> TimeSlotVO.Now(isSelected)
                            is TimeSlotVO.Later -> TimeSlotVO.Later(timeSlot.id, isSelected, timeSlot.timeFrom, timeSlot.timeTo)
                        }
                    },
                    daySlot.day == selectedDaySlot.day)
        }

        // Phone number and comment pass through unchanged; only the messenger and the day slots
        // vary.
        return RemoteIdentViewState.SelectTimeSlotViewState(state.phoneNumber, state.selectTimeComment, messenger, daySlots)
    }

}
