/*
 * Drives the screen for editing availability periods. The loaded periods are kept as two lists, an
 * untouched start copy and an edited copy, each held in a BehaviorRelay. Each UI handler copies
 * the edited list, changes one period and pushes the new list back. Every edited list is mapped
 * into the screen items, and all three relays are combined into the save button state. Saving
 * first posts a confirmation event; the confirm callback then writes the filled periods and posts
 * either a log-out event or a success event.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.solrerix.feature.availabilityperiods.impl.R
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.availabilityperiods.impl.domain.IGetNeedToLogOutUC
import com.meldalor.availabilityperiods.impl.ui.common.OrderedWeekDaysFactory
import com.meldalor.availabilityperiods.impl.ui.data.AvailabilityPeriodsSettingsPayload
import com.meldalor.availabilityperiods.impl.ui.screens.settings.mapper.AvailabilityPeriodsSettingsMapper
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsSettingsItemVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsWeekVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.client.api.domain.IClientController
import com.meldalor.core.client.api.domain.data.AvailablePeriod
import com.meldalor.core.client.api.domain.data.WeekDaySetting
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.session.api.domain.ISessionController
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import java.util.Calendar

import javax.inject.Inject

/**
 * Other types see this class only through the interface's LiveData fields and callbacks; all
 * mutable editing state stays in the private relays.
 */
internal class AvailabilityPeriodsSettingsViewModel @Inject constructor(
    private val clientController: IClientController,
    private val mapper: AvailabilityPeriodsSettingsMapper,
    private val orderedWeekDaysFactory: OrderedWeekDaysFactory,
    val dateFormatFactory: IDateFormatFactory,
    private val sessionController: ISessionController,
    private val clock: IClock,
    private val getNeedToLogOutUC: IGetNeedToLogOutUC,

    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider), IAvailabilityPeriodsSettingsViewModel {

    override val title: MutableLiveData<IStringVO> = MutableLiveData()
    /**
     * Starts as a single loading item so the screen shows progress before the first load result
     * arrives.
     */
    override val items: MutableLiveData<List<IViewObject>> = MutableLiveData(listOf(LoadingVO))
    override val savingState: MutableLiveData<SavingState> = MutableLiveData()
    override val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * One-shot events such as time-picker requests, confirmation, errors and log-out go through
     * here so they are not replayed to a new observer.
     */
    override val event = SingleLiveEvent<AvailabilityPeriodsChangingEvent>()

    /**
     * A new Calendar is built from the injected clock on every read, so each caller gets the
     * current moment and may change its copy freely.
     */
    private val today: Calendar
        get() = Calendar.getInstance().apply {
            timeInMillis = clock.currentTimeMillis
        }

    /**
     * The screen must be opened with a payload stored under the key "payload"; without it,
     * constructing the view model throws.
     */
    private val payload: AvailabilityPeriodsSettingsPayload =
        savedStateHandle["payload"]
            ?: throw UninitializedPropertyAccessException("${AvailabilityPeriodsSettingsPayload::class.java.canonicalName} missing")

    /**
     * Holds the list exactly as loaded; savingState compares it with the edited list to tell
     * whether anything changed.
     */
    private val rxStartValuesRelay = BehaviorRelay.createDefault<List<AvailablePeriod>>(emptyList())
    /**
     * The edited list every handler reads from and writes to; handlers always publish a new list
     * rather than mutating the one already emitted.
     */
    private val rxChangedValuesRelay =
        BehaviorRelay.createDefault<List<AvailablePeriod>>(emptyList())
    /**
     * Stays false until a load succeeds and is reset to false at the start of every load,
     * including retries.
     */
    private val rxHasDataRelay = BehaviorRelay.createDefault(false)

    /**
     * Subscriptions are set up before loadData runs, so the first loaded lists reach items and
     * savingState.
     */
    init {
        // ADD_NEW gets the "add" title and every other payload type gets the "edit" title.
        when (payload.type) {
            AvailabilityPeriodsSettingsPayload.Type.ADD_NEW -> {
                title.postValue(IStringVO.Resource(R.string.availability_periods_settings_title_add))
            }
            else -> {
                title.postValue(IStringVO.Resource(R.string.availability_periods_settings_title_edit))
            }
        }

        // BehaviorRelay replays its current value, so this also maps the default empty list once
        // at subscription, then remaps the whole list on each edit.
        rxChangedValuesRelay
            .map { mapper.map(it) }
            .subscribeTo(items)

        // All three relays start with default values, so a state is produced at once and
        // recomputed whenever any of them emits.
        Observables.combineLatest(
            rxHasDataRelay,
            rxStartValuesRelay,
            rxChangedValuesRelay,
        ) { isDataSuccessfullyReceived, startValues, changedValues ->
            when {
                // While loading, or after a failed load, saving is not offered at all.
                !isDataSuccessfullyReceived -> SavingState.NOT_AVAILABLE
                // Compared element by element with equals, so undoing an edit by hand turns saving
                // off again.
                startValues == changedValues -> SavingState.DISABLED
                // если есть ошибки записи - сохранение не доступно:
                changedValues.any { it.errorState != AvailablePeriod.ErrorState.NO_ERROR } -> SavingState.DISABLED
                // A single period may be saved when it is fully filled or fully empty; for
                // example, one period with days picked but no finish time gives DISABLED.
                changedValues.size == 1 && (changedValues.all { it.isFilled() } || changedValues.all { it.isEmpty() }) -> {
                    // единственный период допустим, если он заполнен или пуст
                    SavingState.ENABLED
                }
                // With two or more periods, one unfilled period disables saving, and emptiness is
                // no longer accepted.
                changedValues.size > 1 && changedValues.all { it.isFilled() } -> {
                    // если есть несколько периодов:
                    //  все они должны быть заполнены
                    SavingState.ENABLED
                }

                else -> SavingState.DISABLED
            }
        }.subscribeTo(savingState)

        loadData()
    }

    /**
     * Fetches on the io scheduler and delivers on the UI scheduler; doOnSubscribe shows loading
     * and turns saving off before each request.
     */
    private fun loadData() {
        clientController.getAvailablePeriods()
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .doOnSubscribe {
                rxHasDataRelay.accept(false)
                items.postValue(
                    listOf(LoadingVO)
                )
            }
            .subscribe { instance, error ->
                when (instance) {
                    is FallibleInstance.Error -> {
                        // The list becomes a problem state with a retry button, which leads to
                        // onRetryClick; hasData stays false, so savingState stays NOT_AVAILABLE.
                        items.postValue(
                            listOf(instance.errorData.toProblemStateVO(retryButtonEnabled = true))
                        )
                    }
                    is FallibleInstance.Success -> {
                        rxHasDataRelay.accept(true)

                        val content = instance.instance

                        // ADD_NEW and EDIT_CURRENT_PERIODS both start from the current periods;
                        // EDIT_NEXT_PERIODS uses the next periods and falls back to the current
                        // ones when there are none.
                        val actualList = when (payload.type) {
                            AvailabilityPeriodsSettingsPayload.Type.ADD_NEW -> {
                                content.currentPeriods
                            }
                            AvailabilityPeriodsSettingsPayload.Type.EDIT_CURRENT_PERIODS -> {
                                content.currentPeriods
                            }
                            AvailabilityPeriodsSettingsPayload.Type.EDIT_NEXT_PERIODS -> {
                                content.nextPeriods?.periods ?: content.currentPeriods
                            }
                        }.let { periods: List<AvailablePeriod> ->
                            when {
                                // An empty result becomes one blank period with id "0" and every
                                // day active, so the screen always shows at least one period.
                                periods.isEmpty() -> {
                                    listOf(createNewPeriod(id = "0", isAllDaysActive = true))
                                }
                                else -> periods
                            }
                        }

                        // Both relays get the same list, so savingState is DISABLED until the user
                        // edits something; this also discards any edits made before a retry.
                        rxStartValuesRelay.accept(actualList)
                        rxChangedValuesRelay.accept(actualList)
                    }
                }

            }
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The new id is one more than the largest numeric id; for example, ids "0" and "2" give "3",
     * and an empty list gives "0".
     */
    override fun onAddMoreClick() {
        rxChangedValuesRelay.value
            ?.toMutableList()
            ?.let { list ->
                list.add(
                    createNewPeriod(
                        id = (list.maxOfOrNull { it.id.toInt() + 1 } ?: 0).toString(),
                        isAllDaysActive = true
                    )
                )
                rxChangedValuesRelay.accept(list)
            }
    }

    override fun onItemDeleteClick(item: AvailabilityPeriodsSettingsItemVO) {
        // Clicks on items whose delete is disabled are ignored entirely.
        if (!item.isDeleteEnabled) return

        rxChangedValuesRelay.value
            ?.toMutableList()
            ?.let { list ->
                list.removeAll { it.id == item.rawPeriod.id }

                // Deleting the last period leaves one blank period with id "0" and every day
                // inactive, unlike the all-active default used when loading and adding.
                if (list.isEmpty()) {
                    list.add(
                        createNewPeriod(
                            id = "0",
                            isAllDaysActive = false
                        )
                    )
                }

                rxChangedValuesRelay.accept(list)
            }
    }

    override fun onItemWeekDayClick(
        item: AvailabilityPeriodsSettingsItemVO,
        daySetting: AvailabilityPeriodsWeekVO.DaySetting
    ) {
        val clickedPeriod = item.rawPeriod

        rxChangedValuesRelay.value
            ?.toMutableList()
            ?.let { list ->
                val index = list
                    .indexOfFirst { it.id == clickedPeriod.id }

                // If the id is not found, the unchanged list is still republished and remapped.
                if (index >= 0) {
                    list[index] = list[index].copy(
                        days = list[index].days.map {
                            if (it.weekDay == daySetting.weekDay) {
                                // The new value is the opposite of the state shown in the clicked
                                // day's view object, not of the value stored in the list.
                                it.copy(isActive = !daySetting.isActive)
                            } else {
                                it
                            }
                        }
                    )
                }

                rxChangedValuesRelay.accept(list)
            }
    }

    override fun onItemStartTimeClick(item: AvailabilityPeriodsSettingsItemVO) {
        val rawPeriod = item.rawPeriod
        // -1 marks an unset start time, in which case the picker opens at the current time of day;
        // for example, 570 minutes opens it at hour 9, minute 30.
        val valueInTime = when {
            rawPeriod.startTimeMinutes != -1 -> rawPeriod.startTimeMinutes
            else -> {
                val todayCal = today
                todayCal.getTimeInMinutes()
            }
        }

        event.postValue(
            AvailabilityPeriodsChangingEvent.TimeChangeEvent(
                periodId = item.rawPeriod.id,
                type = AvailabilityPeriodsChangingEvent.TimeChangeEvent.Type.START,
                hourOfDay = valueInTime / 60,
                minute = valueInTime.mod(60)
            )
        )
    }

    override fun onItemFinishTimeClick(item: AvailabilityPeriodsSettingsItemVO) {
        val rawPeriod = item.rawPeriod
        // Same as the start time: an unset finish time of -1 falls back to the current time of
        // day.
        val valueInTime = when {
            rawPeriod.finishTimeMinutes != -1 -> rawPeriod.finishTimeMinutes
            else -> {
                val todayCal = today
                todayCal.getTimeInMinutes()
            }
        }

        event.postValue(
            AvailabilityPeriodsChangingEvent.TimeChangeEvent(
                periodId = item.rawPeriod.id,
                type = AvailabilityPeriodsChangingEvent.TimeChangeEvent.Type.FINISH,
                hourOfDay = valueInTime / 60,
                minute = valueInTime.mod(60)
            )
        )
    }

    override fun onTimePicked(
        periodId: String,
        timeType: AvailabilityPeriodsChangingEvent.TimeChangeEvent.Type,
        hourOfDay: Int,
        minute: Int
    ) {
        // Converts the picked time to minutes since midnight; for example, 14:05 gives 845.
        val minutes = hourOfDay * 60 + minute

        rxChangedValuesRelay.value
            ?.toMutableList()
            ?.let { list ->
                val index =
                    list.indexOfFirst { it.id == periodId }

                if (index >= 0) {
                    // Only the field named by timeType is replaced; the period's id and days stay
                    // as they were.
                    list[index] = when (timeType) {
                        AvailabilityPeriodsChangingEvent.TimeChangeEvent.Type.START -> {
                            list[index].copy(
                                startTimeMinutes = minutes
                            )
                        }
                        AvailabilityPeriodsChangingEvent.TimeChangeEvent.Type.FINISH -> {
                            list[index].copy(
                                finishTimeMinutes = minutes
                            )
                        }
                        else -> list[index]
                    }
                }

                // Published even when no period matched, which keeps item mapping and savingState
                // in step with the relay.
                rxChangedValuesRelay.accept(list)
            }
    }

    /**
     * Nothing is written here; the actual update waits for onUpdateConfirmClick.
     */
    override fun onSaveClick() {
        event.postValue(AvailabilityPeriodsChangingEvent.UpdateConfirmation)
    }

    override fun onUpdateConfirmClick() {
        // Only filled periods are sent, so a single empty period, which savingState allows, is
        // saved as an empty list; isLoading is true from subscription until the request ends
        // either way.
        rxChangedValuesRelay.value
            ?.filter { it.isFilled() }
            ?.let { list ->
                clientController.setAvailablePeriods(list)
                    .subscribeOn(schedulersProvider.ioScheduler)
                    .observeOn(schedulersProvider.uiScheduler)
                    .doOnSubscribe { isLoading.postValue(true) }
                    .doFinally { isLoading.postValue(false) }
                    .subscribe { instance, error ->
                        when (instance) {
                            is FallibleInstance.Error -> {
                                // A failed write only posts an error event; the edited list and
                                // items stay as they were, so the user can save again.
                                event.postValue(
                                    AvailabilityPeriodsChangingEvent.Error(instance.errorData)
                                )
                            }
                            is FallibleInstance.Success -> {
                                val updatedSelfExclusion = instance.instance

                                when {
                                    // The use case decides from the current time and the returned
                                    // settings whether the session must end; if so, a log-out
                                    // event replaces the success message.
                                    getNeedToLogOutUC(today, updatedSelfExclusion) -> {
                                        // требуется выход из аккаунта
                                        event.postValue(
                                            AvailabilityPeriodsChangingEvent.NeedToLogOut(
                                                IStringVO.Resource(
                                                    R.string.availability_periods_settings_update_success_description_log_out
                                                )
                                            )
                                        )
                                    }
                                    else -> {
                                        val nextPeriods = updatedSelfExclusion.nextPeriods

                                        // Without next periods the message is the plain success
                                        // text; otherwise it names when the next periods apply.
                                        val successDescription = ICharSequenceVO.Callback(
                                            nextPeriods?.let { updateConfirmDescription(it) } ?: availabilityPeriodsUpdatedDescription
                                        )

                                        event.postValue(
                                            AvailabilityPeriodsChangingEvent.UpdateSuccess(
                                                text = successDescription
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    .addTo(scopesProvider.onClearDisposables)
            }
    }

    /**
     * Reloading replaces both relays on success, so any unsaved edits are lost.
     */
    override fun onRetryClick() {
        loadData()
    }

    /**
     * Sign-out runs on the io scheduler with its result ignored; its disposable is tied to
     * clearing of the view model.
     */
    override fun onLogOutClick() {
        sessionController.updater
            .signOut()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Builds a period with one WeekDaySetting per day, in the order the factory gives, all with
     * the same active flag; every other field keeps AvailablePeriod's defaults.
     */
    private fun createNewPeriod(id: String, isAllDaysActive: Boolean) =
        AvailablePeriod(
            id = id,
            days = orderedWeekDaysFactory.getOrderedWeekDays().map {
                WeekDaySetting(
                    weekDay = it,
                    isActive = isAllDaysActive
                )
            }
        )
}
