/*
 * Drives a session-limits screen with two kinds of limit: a soft reminder duration kept through
 * the restrictions controller, and daily, weekly and monthly hard limits loaded from and saved
 * through the client controller. Toggle and picker callbacks share state in processingLimitType
 * and processingLimitMills. setCheckedSessionLimitType records the type and opens a picker or a
 * confirmation dialog. setProcessingLimit stores or applies the picked duration, and
 * setupSessionLimit or disableSessionLimit then act on that stored pair. Every hard-limit response
 * passes through initHardLimits, which republishes all hard-limit LiveData and the enabled-limits
 * relay together.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.client.api.domain.IClientController
import com.meldalor.core.client.api.domain.data.SessionLimit
import com.meldalor.core.client.api.domain.data.SessionLimitKind.DAILY
import com.meldalor.core.client.api.domain.data.SessionLimitKind.MONTHLY
import com.meldalor.core.client.api.domain.data.SessionLimitKind.WEEKLY
import com.meldalor.core.client.api.domain.data.SessionLimitShort
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.responsiblegaming.commons.domain.SessionLimitState
import com.meldalor.responsiblegaming.commons.domain.SessionLimitType
import com.meldalor.responsiblegaming.commons.fon.R
import com.meldalor.responsiblegaming.commons.fon.ui.models.AlertWidgetState
import com.meldalor.responsiblegaming.commons.fon.ui.models.LimitTypeCheckedState
import com.meldalor.responsiblegaming.commons.fon.ui.widget.LimitProgressVO
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Footer behaviour is delegated entirely to footerVMDelegate. Every subscription started here is
 * added to scopesProvider.onClearDisposables, which ties its lifetime to that scope.
 */
class SessionLimitsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    restrictionsWatcher: IRestrictionsController.Watcher,
    private val restrictionsConsumer: IRestrictionsController.Consumer,
    private val restrictionsUpdater: IRestrictionsController.Updater,
    private val clientController: IClientController,
    private val dateFormatFactory: IDateFormatFactory,
    private val footerVMDelegate: IFooterVMDelegate,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val contentRepository: IContentRepositoryRx,
) : BaseViewModel(scopesProvider, schedulerProvider), IFooterVMDelegate by footerVMDelegate,
    ISessionLimitsViewModel {

    /**
     * Set by setCheckedSessionLimitType before any picker or dialog opens, and read by the later
     * callbacks. It is never reset, so a later callback always acts on the last type toggled.
     */
    private var processingLimitType: SessionLimitType? = null
    /**
     * Only hard-limit picks in setProcessingLimit assign this. Until then it is null and
     * setupSessionLimit does nothing. It is never cleared, so it can still hold a duration picked
     * for a different hard type.
     */
    private var processingLimitMills: Long? = null

    /**
     * Holds the enabled hard limits from the last initHardLimits. It starts with an empty list,
     * which is also what makes the non-null assertion in isAllLimitsDisabled hold before the first
     * load.
     */
    private val rxEnabledLimits = BehaviorRelay.createDefault(emptyList<SessionLimitShort>())

    /**
     * Carries the maximum hours allowed for the type being enabled, so the picker can cap its
     * range.
     */
    override val openTimePickerEvent = SingleLiveEvent<Int>()
    /**
     * Carries the hard type together with whether the user is enabling (true) or disabling (false)
     * it. Soft types never reach this event.
     */
    override val openSureDialogEvent = SingleLiveEvent<LimitTypeCheckedState>()

    override val isLoading = MutableLiveData(false)

    override val reminderLimitState = MutableLiveData<SessionLimitState>()
    override val dailyLimitState = MutableLiveData<SessionLimitState>()
    override val weeklyLimitState = MutableLiveData<SessionLimitState>()
    override val monthlyLimitState = MutableLiveData<SessionLimitState>()

    /**
     * Keyed by hard type. The value is a formatted period-end date when a next duration is
     * pending, otherwise null.
     */
    override val nextHardSessionLimits = MutableLiveData<Map<SessionLimitType.Hard, IStringVO?>>()
    override val hardSessionLimitProgresses =
        MutableLiveData<Map<SessionLimitType.Hard, LimitProgressVO?>>()

    override val errorData = SingleLiveEvent<IErrorData>()

    override val showLimitsMustBeSetWarningEvent = SingleLiveEvent<Unit>()

    /**
     * Starts hidden and only changes in init for the FON_CY variant.
     */
    override val serviceAlertState = MutableLiveData<AlertWidgetState>(AlertWidgetState.Hidden)

    /**
     * Starts three independent loads. The hard-limit fetch runs on the io scheduler and sets
     * isLoading true on subscribe. doFinally resets it to false on success, error or disposal. A
     * FallibleInstance.Error and a thrown exception both end up in errorData.
     */
    init {
        setScreen(ScreenKind.RESPONSIBLE_GAMING_SESSION_LIMITS)

        // session limit
        restrictionsWatcher.rxSessionDurationMillis
            .subscribe { limitMillisOptional ->
                val limitMillis = limitMillisOptional.toNullable() ?: 0L
                // An absent Optional becomes 0, which marks the reminder as off and gives a null
                // description. For example, 5,400,000 ms gives an enabled state whose description
                // uses 1 hour and 30 minutes.
                reminderLimitState.postValue(SessionLimitState(
                    isEnabled = limitMillis != 0L,
                    limitMills = limitMillis,
                    description = getReminderDescription(limitMillis),
                ))
            }
            .addTo(scopesProvider.onClearDisposables)

        // update hard session limits (daily, weekly, monthly):
        clientController.getSessionLimits()
            .subscribeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({ result ->
                when (result) {
                    is FallibleInstance.Success -> initHardLimits(result.instance)
                    is FallibleInstance.Error -> errorData.postValue(result.errorData)
                }
            }, { throwable ->
                errorData.postValue(ErrorData.fromException(throwable))
            })
            .addTo(scopesProvider.onClearDisposables)

        // The content lookup here is synchronous and nullable. A missing or empty string leaves
        // the alert hidden.
        if (appMetaInfo.appVariant === AppVariant.FON_CY) {
            // The alias is also reused as the alert id.
            val alias = "responsibleGaming.limits.bottom"

            contentRepository.getPreparedEntryByAlias(alias, "Content.Setting")
                ?.getOptionalString()
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // Wraps the text with the app's site and static base URLs so markdown or HTML
                    // content can be rendered.
                    AlertVO.WithMarkdownOrHtml(
                        id = alias,
                        mainText = it.asVO(),
                        domainBaseUrl = appFeatures.siteBaseUrl,
                        originBaseUrl = appFeatures.staticUrl,
                    )
                }
                ?.let {
                    serviceAlertState.postValue(AlertWidgetState.Shown(it))
                }
        }
    }

    /**
     * The type is recorded first so the picker or dialog result can later be matched to it.
     * Checking a type only opens the picker and changes nothing yet.
     */
    override fun setCheckedSessionLimitType(limitType: SessionLimitType, isChecked: Boolean) {
        processingLimitType = limitType
        if (isChecked) {
            openTimePickerEvent.value = limitType.maxHours
            return
        }

        // Unchecking a hard limit needs confirmation through the dialog. Unchecking the soft
        // reminder switches it off at once through disableSessionLimit, which reads the type just
        // stored.
        if (limitType !is SessionLimitType.Soft) {
            openSureDialogEvent.value = LimitTypeCheckedState(limitType, false)
        } else if (limitType is SessionLimitType.Soft) {
            disableSessionLimit()
        }
    }

    /**
     * A zero pick is ignored, so the picker can never set a limit to zero or disable one. A soft
     * pick is applied immediately. A hard pick is stored and must be confirmed. With no prior
     * toggle the type is null and nothing happens.
     */
    override fun setProcessingLimit(limitMills: Long) {
        if (limitMills == 0L) return
        when (val limitType = processingLimitType) {
            is SessionLimitType.Soft -> setSoftLimit(limitMills)
            is SessionLimitType.Hard -> {
                processingLimitMills = limitMills
                openSureDialogEvent.value = LimitTypeCheckedState(limitType, true)
            }
            else -> {
            }
        }
    }

    /**
     * Disabling the soft reminder writes 0 as its duration. Disabling a hard limit sends a 0 ms
     * limit for that kind.
     */
    override fun disableSessionLimit() {
        val processingLimitType = processingLimitType ?: return
        when (processingLimitType) {
            is SessionLimitType.Soft -> setSoftLimit(0L)
            is SessionLimitType.Hard -> disableHardLimit(processingLimitType)
        }
    }

    /**
     * Confirm path for enabling a hard limit. It needs both a hard type and a stored duration; a
     * soft type or a null duration sends no request.
     */
    override fun setupSessionLimit() {
        buildSessionLimitShortDTO(processingLimitType, processingLimitMills)?.let {
            setupSessionLimit(it)
        }
    }

    /**
     * For FON_GR, a request that would turn off the last enabled hard limit is refused with a
     * warning and no network call. Otherwise the single-item change is sent, and the returned
     * limits refresh the screen through initHardLimits.
     */
    private fun setupSessionLimit(limitDto: SessionLimitShort) {
        if (appMetaInfo.appVariant === AppVariant.FON_GR && isAllLimitsDisabled(limitDto)) {
            showLimitsMustBeSetWarningEvent.postValue(Unit)
        } else {
            clientController.setSessionLimits(listOf(limitDto))
                .subscribeOn(schedulersProvider.ioScheduler)
                .doOnSubscribe { isLoading.postValue(true) }
                .doFinally { isLoading.postValue(false) }
                .subscribe({ result ->
                    when (result) {
                        is FallibleInstance.Success -> initHardLimits(result.instance)
                        is FallibleInstance.Error -> errorData.postValue(result.errorData)
                    }
                }, {
                    errorData.postValue(ErrorData.fromException(it))
                })
                .addTo(scopesProvider.onClearDisposables)
        }
    }

    /**
     * Simulates the change against rxEnabledLimits: the matching kind is dropped when the new
     * duration is 0, replaced otherwise, and other kinds are kept. For example, enabled [DAILY 2h]
     * with DAILY 0 leaves an empty list, so this returns true. Enabled [DAILY, WEEKLY] with DAILY
     * 0 leaves [WEEKLY], so it returns false.
     */
    private fun isAllLimitsDisabled(limitDto: SessionLimitShort): Boolean {
        val enabledSlList = rxEnabledLimits.value!!
            .mapNotNull {
                if (it.kind == limitDto.kind) {
                    if (limitDto.totalDurationMillis == 0L) {
                        null // Remove limit
                    } else {
                        limitDto // Update limit
                    }
                } else {
                    it
                }
            }
        return limitDto.totalDurationMillis == 0L && enabledSlList.isEmpty()
    }

    /**
     * Builds every value in locals and posts them only at the end, so observers receive one
     * consistent set. A kind missing from the response gets a default SessionLimitState and no map
     * entries. If a kind appears twice, the later entry wins.
     */
    private fun initHardLimits(limits: List<SessionLimit>) {
        val nextHardSessionLimits = hashMapOf<SessionLimitType.Hard, IStringVO?>()
        val hardSessionLimitProgresses = hashMapOf<SessionLimitType.Hard, LimitProgressVO?>()

        var dailyLimitState: SessionLimitState? = null
        var weeklyLimitState: SessionLimitState? = null
        var monthlyLimitState: SessionLimitState? = null

        for (limit in limits) {
            // A null total counts as 0, and a next value of 0 counts as absent. For example, total
            // 2h with next 3h gives a description from 3h; total 2h with next 0 gives one from 2h.
            val limitMills = limit.totalDurationMillis ?: 0L
            val nextLimitMills = limit.totalDurationMillisNext?.takeIf { it != 0L }

            when (limit.kind) {
                DAILY -> {
                    dailyLimitState = SessionLimitState(
                        isEnabled = isHardSessionLimitEnabled(limit),
                        limitMills = limitMills,
                        description = getHardLimitDescription(nextLimitMills ?: limitMills),
                    )
                    nextHardSessionLimits[SessionLimitType.Hard.Daily] = getNextLimitDate(limit)
                    hardSessionLimitProgresses[SessionLimitType.Hard.Daily] = getLimitProgress(limit)
                }
                WEEKLY -> {
                    weeklyLimitState = SessionLimitState(
                        isEnabled = isHardSessionLimitEnabled(limit),
                        limitMills = limitMills,
                        description = getHardLimitDescription(nextLimitMills ?: limitMills),
                    )
                    nextHardSessionLimits[SessionLimitType.Hard.Weekly] = getNextLimitDate(limit)
                    hardSessionLimitProgresses[SessionLimitType.Hard.Weekly] = getLimitProgress(
                        limit)
                }
                MONTHLY -> {
                    monthlyLimitState = SessionLimitState(
                        isEnabled = isHardSessionLimitEnabled(limit),
                        limitMills = limitMills,
                        description = getHardLimitDescription(nextLimitMills ?: limitMills),
                    )
                    nextHardSessionLimits[SessionLimitType.Hard.Monthly] = getNextLimitDate(limit)
                    hardSessionLimitProgresses[SessionLimitType.Hard.Monthly] = getLimitProgress(
                        limit)
                }
            }
        }

        // The relay is updated before the LiveData, so isAllLimitsDisabled checks against the same
        // data the UI is about to show.
        rxEnabledLimits.accept(mapLimits(dailyLimitState, weeklyLimitState, monthlyLimitState))

        this.dailyLimitState.postValue(dailyLimitState ?: SessionLimitState())
        this.weeklyLimitState.postValue(weeklyLimitState ?: SessionLimitState())
        this.monthlyLimitState.postValue(monthlyLimitState ?: SessionLimitState())

        this.nextHardSessionLimits.postValue(nextHardSessionLimits)
        this.hardSessionLimitProgresses.postValue(hardSessionLimitProgresses)
    }

    /**
     * Keeps only enabled states, in daily, weekly, monthly order. A null or disabled state
     * contributes nothing.
     */
    private fun mapLimits(
        dailyLimitState: SessionLimitState?,
        weeklyLimitState: SessionLimitState?,
        monthlyLimitState: SessionLimitState?,
    ): List<SessionLimitShort> {
        return listOfNotNull(
            if (dailyLimitState?.isEnabled == true) SessionLimitShort(DAILY,
                dailyLimitState.limitMills) else null,
            if (weeklyLimitState?.isEnabled == true) SessionLimitShort(WEEKLY,
                weeklyLimitState.limitMills) else null,
            if (monthlyLimitState?.isEnabled == true) SessionLimitShort(MONTHLY,
                monthlyLimitState.limitMills) else null,
        )
    }

    /**
     * A pending next value of 0 marks the limit disabled even while the current total is nonzero.
     * For example, total 2h with next null gives true, total 2h with next 0 gives false, and a
     * null total gives false.
     */
    private fun isHardSessionLimitEnabled(dto: SessionLimit): Boolean {
        val totalDurationMillis = dto.totalDurationMillis ?: return false
        val totalDurationMillisNext = dto.totalDurationMillisNext

        return totalDurationMillis != 0L && (totalDurationMillisNext == null || totalDurationMillisNext != 0L)
    }

    /**
     * Whenever any next duration is present, including 0, this returns the period end formatted as
     * day and full month without year. If either value is missing it returns null.
     */
    private fun getNextLimitDate(dto: SessionLimit): IStringVO? {
        val nextMillis = dto.totalDurationMillisNext
        val periodEndMillis = dto.periodEndTimestampMillis

        return if (nextMillis != null && periodEndMillis != null) {
            IStringVO.Plain(dateFormatFactory.dateWithFullStringMonthWithoutYear.format(
                periodEndMillis))
        } else {
            null
        }
    }

    /**
     * The percent uses truncating integer division. For example, 45 min of 2h is
     * 2,700,000×100/7,200,000 = 37. A zero total gives 0 instead of dividing by zero. A total
     * under one minute has no description, so the label falls back to an empty string.
     */
    private fun getLimitProgress(dto: SessionLimit): LimitProgressVO? {
        val kind = dto.kind
        val activityMillis = dto.activityDurationMillis
        val totalMills = dto.totalDurationMillis

        return if (activityMillis != null && totalMills != null) {
            LimitProgressVO(
                typeTitle = IStringVO.Resource(when (kind) {
                    DAILY -> R.string.session_limits_daily_limit
                    WEEKLY -> R.string.session_limits_weekly_limit
                    MONTHLY -> R.string.session_limits_monthly_limit
                }),
                limit = getHardLimitDescription(totalMills) ?: IStringVO.Plain(""),
                percent = if (totalMills == 0L) 0 else ((activityMillis * 100) / totalMills).toInt()
            )
        } else {
            null
        }
    }

    /**
     * Stores the value locally, then starts a sync on the io scheduler whose result is not
     * handled. The reminder LiveData updates through the watcher subscription in init, not here.
     */
    private fun setSoftLimit(limitMills: Long) {
        restrictionsConsumer.acceptSessionDurationMillis(limitMills)
        restrictionsUpdater.syncSessionDuration()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Goes through setupSessionLimit so that the FON_GR last-limit rule also applies to disabling.
     */
    private fun disableHardLimit(limitType: SessionLimitType.Hard) {
        buildSessionLimitShortDTO(limitType, 0L)?.let {
            setupSessionLimit(it)
        }
    }

    /**
     * Returns null for soft or null types and for missing millis, because only hard types carry a
     * kind.
     */
    private fun buildSessionLimitShortDTO(
        limitType: SessionLimitType?,
        limitMills: Long?,
    ): SessionLimitShort? {
        if (limitType is SessionLimitType.Hard && limitMills != null) {
            return SessionLimitShort(
                kind = limitType.kind,
                totalDurationMillis = limitMills,
            )
        }
        return null
    }

    /**
     * Splits the duration into whole hours and the remaining minutes; seconds are dropped. For
     * example, 90 minutes gives 1 and 30, and 45 seconds gives null.
     */
    private fun getReminderDescription(limitMills: Long): IStringVO? {
        val limitHours = TimeUnit.MILLISECONDS.toHours(limitMills)
        val limitMinutes = TimeUnit.MILLISECONDS.toMinutes(limitMills) % 60

        return when {
            limitHours != 0L && limitMinutes != 0L -> IStringVO.Resource(
                R.string.session_limits_reminder_hours_minutes,
                limitHours,
                limitMinutes
            )
            limitHours != 0L -> IStringVO.Resource(R.string.session_limits_reminder_hours,
                limitHours)
            limitMinutes != 0L -> IStringVO.Resource(R.string.session_limits_reminder_minutes,
                limitMinutes)
            else -> null
        }
    }

    /**
     * Same split as the reminder text but with the hard-limit strings. It is used both for the
     * state descriptions and for the progress labels.
     */
    private fun getHardLimitDescription(limitMills: Long): IStringVO? {
        val limitHours = TimeUnit.MILLISECONDS.toHours(limitMills)
        val limitMinutes = TimeUnit.MILLISECONDS.toMinutes(limitMills) % 60

        return when {
            limitHours != 0L && limitMinutes != 0L -> IStringVO.Resource(
                R.string.session_limits_hours_minutes,
                limitHours,
                limitMinutes
            )
            limitHours != 0L -> IStringVO.Resource(R.string.session_limits_hours, limitHours)
            limitMinutes != 0L -> IStringVO.Resource(R.string.session_limits_minutes, limitMinutes)
            else -> null
        }
    }
}
