/*
 * Backs a screen for session limits: a soft reminder duration kept through the restrictions
 * controller, and daily, weekly and monthly hard limits stored on the server through ClientHandle.
 * On construction it subscribes to the reminder duration stream and loads the hard limits. Every
 * server response for hard limits goes through initHardLimits, which rebuilds all hard-limit
 * LiveData at once. Enabling a limit takes several steps. setCheckedSessionLimitType records the
 * type and opens a time picker. setProcessingLimit then applies a soft limit at once, but for a
 * hard limit it stores the value and asks for confirmation. setupSessionLimit sends that stored
 * pair. Unchecking sends zero for the type.
 */
package com.meldalor.responsiblegaming.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.responsiblegaming.domain.SessionLimitProgressState
import com.meldalor.responsiblegaming.domain.SessionLimitState
import com.meldalor.responsiblegaming.domain.SessionLimitType
import com.meldalor.restriction.domain.controller.IRestrictionsController
import com.meldalor.sdk.ClientHandle
import com.meldalor.sdk.client.model.SessionLimitDTO
import com.meldalor.sdk.client.model.SessionLimitKind
import com.meldalor.sdk.client.model.SessionLimitShortDTO
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class SessionLimitsViewModel(
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    restrictionsWatcher: IRestrictionsController.Watcher,
    private val restrictionsConsumer: IRestrictionsController.Consumer,
    private val restrictionsUpdater: IRestrictionsController.Updater,
    private val clientHandle: ClientHandle,
    private val dateFormatFactory: DateFormatFactory
) : BaseViewModel(scopesProvider, schedulerProvider), ISessionLimitsViewModel {

    /**
     * Carries the maxHours of the type being enabled, so the picker can bound its range.
     */
    override val openTimePickerEvent = SingleLiveEvent<Int>()
    override val openSureDialogEvent = SingleLiveEvent<Unit>()
    override val isLoading = MutableLiveData(false)

    override val reminderLimitState = MutableLiveData<SessionLimitState>()
    override val dailyLimitState = MutableLiveData<SessionLimitState>()
    override val weeklyLimitState = MutableLiveData<SessionLimitState>()
    override val monthlyLimitState = MutableLiveData<SessionLimitState>()
    /**
     * Keyed by hard type; a kind missing from the latest response has no key, and a value is null
     * when getNextLimitDate or getLimitProgress lacks the fields it needs.
     */
    override val nextHardSessionLimits = MutableLiveData<Map<SessionLimitType.Hard, StringVO?>>()
    override val hardSessionLimitProgresses =
        MutableLiveData<Map<SessionLimitType.Hard, SessionLimitProgressState?>>()
    override val errorData = SingleLiveEvent<ErrorData>()

    /**
     * Shared between setCheckedSessionLimitType, setProcessingLimit and setupSessionLimit, and
     * never cleared, so a later confirmation resends the last stored type and value.
     */
    private var processingLimitType: SessionLimitType? = null
    private var processingLimitMills: Long? = null

    init {
        restrictionsWatcher.rxSessionDurationMillis
            .subscribe { limitMillsNullable ->
                val limitMills = limitMillsNullable.toNullable() ?: 0L
                // postValue is used because the watcher may emit off the main thread.
                reminderLimitState.postValue(
                    SessionLimitState(
                        isEnabled = limitMills != 0L,
                        limitMills = limitMills,
                        description = getReminderDescription(limitMills)
                    )
                )
            }
            .addTo(scopesProvider.onClearDisposables)
        // isLoading turns true on subscribe and false on success, error or disposal through
        // doFinally.
        clientHandle.sessionLimits
            .subscribeOn(schedulerProvider.getIoScheduler())
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({ sessionLimitsResponse ->
                if (sessionLimitsResponse.isSuccess) {
                    initHardLimits(sessionLimitsResponse.limits)
                } else {
                    errorData.postValue(ErrorData.fromResponse(sessionLimitsResponse))
                }
            }, {
                errorData.postValue(ErrorData.fromException(it))
            })
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun setCheckedSessionLimitType(limitType: SessionLimitType, isChecked: Boolean) {
        if (isChecked) {
            processingLimitType = limitType
            // Only the type is recorded here; the duration arrives later through
            // setProcessingLimit.
            openTimePickerEvent.value = limitType.maxHours
        } else {
            disableSessionLimit(limitType)
        }
    }

    override fun setProcessingLimit(limitMills: Long) {
        // A zero pick is ignored, so it neither disables a limit nor touches the stored type.
        if (limitMills != 0L) {
            when (processingLimitType) {
                // Nothing happens if no type was checked before the picker result arrived.
                null -> Unit
                is SessionLimitType.Soft -> setSoftLimit(limitMills)
                is SessionLimitType.Hard -> {
                    processingLimitMills = limitMills
                    // A hard limit is not sent yet; the UI must call setupSessionLimit after the
                    // dialog is accepted.
                    openSureDialogEvent.call()
                }
            }
        }
    }

    override fun setupSessionLimit() {
        // Yields nothing when the stored type is soft or null, or no duration was stored.
        buildSessionLimitShortDTO(processingLimitType, processingLimitMills)
            ?.let(::setupSessionLimit)
    }

    private fun setupSessionLimit(limit: SessionLimitShortDTO) {
        clientHandle.setSessionLimits(listOf(limit))
            .subscribeOn(schedulersProvider.getIoScheduler())
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({ setSessionLimitResponse ->
                if (setSessionLimitResponse.isSuccess) {
                    // The server's returned list replaces the whole hard-limit state, so a kind
                    // absent from it falls back to a default state.
                    initHardLimits(setSessionLimitResponse.limits)
                } else {
                    errorData.postValue(ErrorData.fromResponse(setSessionLimitResponse))
                }
            }, {
                errorData.postValue(ErrorData.fromException(it))
            })
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun initHardLimits(limits: List<SessionLimitDTO>) {
        var dailyLimit: SessionLimitState? = null
        var weeklyLimit: SessionLimitState? = null
        var monthlyLimit: SessionLimitState? = null
        val nextHardLimits = HashMap<SessionLimitType.Hard, StringVO?>()
        val limitProgresses = HashMap<SessionLimitType.Hard, SessionLimitProgressState?>()
        for (limit in limits) {
            // A missing total counts as 0, which gives a null description and a disabled state.
            val currentHardTimeMills = limit.totalDurationMillis ?: 0L
            // Entries without a kind are skipped entirely.
            val kind = limit.kind ?: continue
            when (kind) {
                SessionLimitKind.DAILY -> {
                    dailyLimit = SessionLimitState(
                        isHardSessionLimitEnabled(limit),
                        currentHardTimeMills,
                        getHardLimitDescription(currentHardTimeMills)
                    )
                    nextHardLimits[SessionLimitType.Hard.Daily] = getNextLimitDate(limit)
                    limitProgresses[SessionLimitType.Hard.Daily] = getLimitProgress(limit)
                }
                SessionLimitKind.WEEKLY -> {
                    weeklyLimit = SessionLimitState(
                        isHardSessionLimitEnabled(limit),
                        currentHardTimeMills,
                        getHardLimitDescription(currentHardTimeMills)
                    )
                    nextHardLimits[SessionLimitType.Hard.Weekly] = getNextLimitDate(limit)
                    limitProgresses[SessionLimitType.Hard.Weekly] = getLimitProgress(limit)
                }
                SessionLimitKind.MONTHLY -> {
                    monthlyLimit = SessionLimitState(
                        isHardSessionLimitEnabled(limit),
                        currentHardTimeMills,
                        getHardLimitDescription(currentHardTimeMills)
                    )
                    nextHardLimits[SessionLimitType.Hard.Monthly] = getNextLimitDate(limit)
                    limitProgresses[SessionLimitType.Hard.Monthly] = getLimitProgress(limit)
                }
            }
        }
        // Kinds not found in the list get a default-constructed SessionLimitState.
        dailyLimitState.postValue(dailyLimit ?: SessionLimitState())
        weeklyLimitState.postValue(weeklyLimit ?: SessionLimitState())
        monthlyLimitState.postValue(monthlyLimit ?: SessionLimitState())
        nextHardSessionLimits.postValue(nextHardLimits)
        hardSessionLimitProgresses.postValue(limitProgresses)
    }

    private fun isHardSessionLimitEnabled(sessionLimit: SessionLimitDTO): Boolean {
        // Enabled needs a non-zero total and a next duration that is either absent or non-zero.
        // For example, total 3600000 with next 0 gives false, and with next null gives true.
        if (sessionLimit.totalDurationMillis != null && sessionLimit.totalDurationMillis != 0L) {
            if (sessionLimit.totalDurationMillisNext == null || sessionLimit.totalDurationMillisNext != 0L)
                return true
        }
        return false
    }

    private fun getNextLimitDate(limit: SessionLimitDTO): StringVO? {
        val periodEndTimestampMillis = limit.periodEndTimestampMillis
        val nextCurrentTimeMills = limit.totalDurationMillisNext
        // A date is produced only when a next duration exists. It shows the period end without the
        // year.
        return if (nextCurrentTimeMills != null && periodEndTimestampMillis != null) {
            val dateTimePattern = dateFormatFactory.getDateWithFullStringMonthWithoutYear()
            val date = dateTimePattern.format(periodEndTimestampMillis)
            StringVO.Plain(date)
        } else {
            null
        }
    }

    private fun getLimitProgress(limit: SessionLimitDTO): SessionLimitProgressState? {
        val kind = limit.kind
        val activityDurationMillis = limit.activityDurationMillis
        val totalDurationMillis = limit.totalDurationMillis
        return if (kind != null && activityDurationMillis != null && totalDurationMillis != null) {
            val texStringId = when (kind) {
                SessionLimitKind.DAILY -> R.string.session_limits_daily_limit
                SessionLimitKind.WEEKLY -> R.string.session_limits_weekly_limit
                SessionLimitKind.MONTHLY -> R.string.session_limits_monthly_limit
            }
            val name = StringVO.Resource(texStringId)
            // A zero total has no description and falls back to empty plain text.
            val totalTime = getHardLimitDescription(totalDurationMillis) ?: StringVO.Plain("")
            // Used share of the limit in percent
            val progress = if (totalDurationMillis == 0L) 0 else (activityDurationMillis * 100 / totalDurationMillis).toInt()
            SessionLimitProgressState(name, totalTime, progress)
        } else {
            null
        }
    }

    private fun setSoftLimit(limitMills: Long) {
        // The value is stored locally first, then synced on the IO scheduler. The sync result does
        // not reach the LiveData; the new reminder state comes back through the watcher stream
        // subscribed in init.
        restrictionsConsumer.acceptSessionDurationMillis(limitMills)
        restrictionsUpdater.syncSessionDuration()
            .subscribeOn(schedulersProvider.getIoScheduler())
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun disableSessionLimit(type: SessionLimitType) {
        when (type) {
            is SessionLimitType.Soft -> {
                // Zero duration is what the init subscription reads as a disabled reminder.
                setSoftLimit(0)
            }
            is SessionLimitType.Hard -> {
                disableHardLimit(type)
            }
        }
    }

    private fun disableHardLimit(it: SessionLimitType.Hard) {
        // Disabling a hard limit sends zero for its kind directly, with no confirmation dialog and
        // no change to the stored processing fields.
        buildSessionLimitShortDTO(it, 0)?.let(::setupSessionLimit)
    }

    private fun buildSessionLimitShortDTO(
        type: SessionLimitType?,
        limitMills: Long?
    ): SessionLimitShortDTO? {
        // Soft types produce no DTO, because only hard limits are sent to the server.
        if (type is SessionLimitType.Hard && limitMills != null)
            return SessionLimitShortDTO(type.kind, limitMills)
        else
            return null
    }

    private fun getReminderDescription(limitMills: Long): StringVO? {
        // The duration is split into whole hours plus leftover minutes, and seconds are dropped.
        // For example, 5400000 gives 1 h 30 min, 7200000 gives hours only, and anything under a
        // minute gives null.
        val hours = TimeUnit.MILLISECONDS.toHours(limitMills)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(limitMills) % 60
        return if (hours != 0L && minutes != 0L) {
            StringVO.Resource(R.string.session_limits_reminder_hours_minutes, hours, minutes)
        } else if (hours != 0L) {
            StringVO.Resource(R.string.session_limits_reminder_hours, hours)
        } else if (minutes != 0L) {
            StringVO.Resource(R.string.session_limits_reminder_minutes, minutes)
        } else {
            null
        }
    }

    /**
     * Same split as the reminder text but with hard-limit string resources. It also supplies the
     * total shown in progress states.
     */
    private fun getHardLimitDescription(limitMills: Long): StringVO? {
        val hours = TimeUnit.MILLISECONDS.toHours(limitMills)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(limitMills) % 60
        return if (hours != 0L && minutes != 0L) {
            StringVO.Resource(R.string.session_limits_hours_minutes, hours, minutes)
        } else if (hours != 0L) {
            StringVO.Resource(R.string.session_limits_hours, hours)
        } else if (minutes != 0L) {
            StringVO.Resource(R.string.session_limits_minutes, minutes)
        } else {
            null
        }
    }
}
