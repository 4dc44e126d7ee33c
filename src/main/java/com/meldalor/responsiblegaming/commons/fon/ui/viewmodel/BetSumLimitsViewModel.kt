/*
 * Loads the user's bet-sum limits as soon as the view model is created and publishes them three
 * ways: the progress of each active limit, the dates when pending changes take effect, and four
 * editable limit states for the form. onBetSumLimitsLoaded is the single place that turns a server
 * response into screen state, for both the first load and the reply to a save. It also stores the
 * old* snapshots that checkSubmitButtonState compares the edited values against. The toggle and
 * edit methods do nothing until that first load has filled the LiveData. Submitting only raises a
 * confirmation event, and setupBetSumLimits then checks the ordering rules, sends all four kinds
 * and reloads the screen from the reply.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.responsiblegaming.commons.fon.R
import com.meldalor.responsiblegaming.commons.fon.ui.models.AlertWidgetState
import com.meldalor.responsiblegaming.commons.fon.ui.models.ErrorDialogState
import com.meldalor.responsiblegaming.commons.fon.ui.widget.LimitProgressVO
import com.meldalor.responsiblegaming.commons.fon.ui.widget.NextLimitDateVO
import com.meldalor.responsiblegaming.commons.fon.ui.widget.NextLimitDatesVO
import com.meldalor.responsiblegaming.commons.network.IResponsibleGamingDataSource
import com.meldalor.responsiblegaming.commons.network.dto.BetSumLimitDTO
import com.meldalor.responsiblegaming.commons.network.dto.BetSumLimitKind
import com.meldalor.responsiblegaming.commons.network.dto.BetSumLimitShortDTO
import com.meldalor.responsiblegaming.commons.network.query.BetSumLossInfoDTO
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Footer behaviour is delegated whole to the injected footerVMDelegate; this class adds only the
 * limits screen state.
 */
class BetSumLimitsViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,

    private val dataSource: IResponsibleGamingDataSource,
    private val profileWatcher: IProfileController.Watcher,

    private val currencyFormatter: ICurrencyFormatter,
    private val dateFormatter: IDateFormatFactory,

    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val contentRepository: IContentRepositoryRx,
    footerVMDelegate: IFooterVMDelegate,
) : BaseViewModel(scopesProvider, schedulersProvider),
    IBetSumLimitsViewModel, IFooterVMDelegate by footerVMDelegate {

    private var devPrototype: Boolean = false

    /**
     * Read from the profile watcher on every access rather than captured once, so it follows the
     * profile's current currency.
     */
    override val userCurrency: ICurrency
        get() = profileWatcher.currency

    override val fracSize: Int
        get() = profileWatcher.fracSize

    /**
     * Set to true on subscribe and back to false in doFinally for both the initial load and the
     * save request, so it clears on success, on error and on disposal.
     */
    override val isLoading = MutableLiveData(false)

    /**
     * Holds only kinds whose current limit is positive; kinds with no limit are absent rather than
     * mapped to an empty entry.
     */
    override val currentLimits = MutableLiveData<Map<BetSumLimitKind, LimitProgressVO>>()

    override val nextLimitsDates = MutableLiveData<NextLimitDatesVO>()

    /**
     * Edited form state per kind; it stays null until the first successful load, and the toggle
     * and edit methods ignore calls while it is null.
     */
    override val singleLimit = MutableLiveData<BetSumLimit>()

    override val dailyLimit = MutableLiveData<BetSumLimit>()

    override val weeklyLimit = MutableLiveData<BetSumLimit>()

    override val monthyLimit = MutableLiveData<BetSumLimit>()

    /**
     * True only while at least one edited limit differs from its snapshot; every load resets it to
     * false.
     */
    override val isSubmitEnabled = MutableLiveData(false)

    /**
     * Fired by submit; the actual request is sent by setupBetSumLimits, which the screen must call
     * separately.
     */
    override val openSureDialogEvent = SingleLiveEvent<Unit>()

    override val limitsUpdated = SingleLiveEvent<LimitsUpdatedEvent>()

    override val errorData = SingleLiveEvent<ErrorDialogState>()

    override val attentionAlertState = MutableLiveData<AlertWidgetState>(AlertWidgetState.Hidden)

    override val serviceAlertState = MutableLiveData<AlertWidgetState>(AlertWidgetState.Hidden)

    /**
     * Snapshots of the last loaded state, replaced on every load; submit is enabled by comparing
     * the edited LiveData values against these with equals.
     */
    private var oldSingleLimit = BetSumLimit(false, 0.0)
    private var oldDailyLimit = BetSumLimit(false, 0.0)
    private var oldWeeklyLimit = BetSumLimit(false, 0.0)
    private var oldMonthlyLimit = BetSumLimit(false, 0.0)

    init {
        setScreen(ScreenKind.RESPONSIBLE_GAMING_BET_SUM_LIMITS)
        // The subscription is added to onClearDisposables, so clearing the view model disposes a
        // request still in flight.
        dataSource.getBetSumLimits()
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        onBetSumLimitsLoaded(response.limits, response.lossInfo)
                    } else {
                        // A response that arrives but reports failure and a thrown error both end
                        // in the same UnknownError dialog state.
                        errorData.postValue(ErrorDialogState.UnknownError(response.extractErrorData()))
                    }
                },
                { error ->
                    errorData.postValue(ErrorDialogState.UnknownError(ErrorData.fromException(error)))
                }
            )
            .addTo(scopesProvider.onClearDisposables)

        // Show alert
        if (appMetaInfo.appVariant == AppVariant.FON_CY) {
            // For this app variant, the top alert is shown only when the content entry exists and
            // is non-empty; otherwise it keeps its initial Hidden state.
            val contentEntry = contentRepository
                .getPreparedEntryByAlias("responsibleGaming.stake-limits", "Content.Setting")
                ?.getOptionalString()
            if (!contentEntry.isNullOrEmpty()) {
                attentionAlertState.postValue(
                    AlertWidgetState.Shown(
                        AlertVO.Default(
                            "responsibleGaming.stake-limits",
                            mainText = ICharSequenceVO.Callback { contentEntry },
                        )
                    )
                )
            }
        }
    }

    /**
     * Called after the initial load and after a successful save, so a save always resets the form
     * and its snapshots to what the server returned.
     */
    private fun onBetSumLimitsLoaded(
        limits: List<BetSumLimitDTO>,
        lossInfo: List<BetSumLossInfoDTO>
    ) {
        // currentLimits
        currentLimits.postValue(
            getLimitsProgress(
                limits.sortedBy { it.kind },
                lossInfo
            )
        )

        // nextLimitsDates
        nextLimitsDates.postValue(
            NextLimitDatesVO(
                limits.sortedBy { it.kind }
                    .mapNotNull { d ->
                        val kind = d.kind
                        // A next-change date appears only when the kind, the pending
                        // nextPeriodLimit and its set time are all present, which means a change
                        // is waiting to take effect.
                        val nextPeriodLimitSetTimeMillis = d.nextPeriodLimitSetTimeMillis
                        if (kind != null && d.nextPeriodLimit != null && nextPeriodLimitSetTimeMillis != null)
                            NextLimitDateVO(
                                type = getTypeTitle(kind),
                                date = IStringVO.Resource(
                                    R.string.responsible_gaming_bet_sum_limits_next_date,
                                    dateFormatter.dateMonth.format(nextPeriodLimitSetTimeMillis),
                                    dateFormatter.timeOnly.format(nextPeriodLimitSetTimeMillis),
                                )
                            )
                        else
                            null
                    }
            )
        )

        // limits
        oldSingleLimit = limits
            .find { d -> d.kind == BetSumLimitKind.SINGLE }
            ?.let { it.nextPeriodLimit ?: it.limit }
            ?.let { BetSumLimit(it gt 0.0, it ?: 0.0) }
            ?: BetSumLimit(false, 0.0)
        // The snapshot prefers the pending nextPeriodLimit over the current limit and counts as
        // checked only when that value is positive. For example, limit 100 with no pending value
        // gives (true, 100.0), a pending 0.0 gives (false, 0.0), and a missing kind gives (false,
        // 0.0). Setting value directly rather than posting makes the form equal the snapshot at
        // once, so the following submit-state check sees no change.
        singleLimit.value = oldSingleLimit

        // The daily, weekly and monthly limits use the same derivation as the single limit.
        oldDailyLimit = limits
            .find { d -> d.kind == BetSumLimitKind.DAILY }
            ?.let { it.nextPeriodLimit ?: it.limit }
            ?.let { BetSumLimit(it gt 0.0, it ?: 0.0) }
            ?: BetSumLimit(false, 0.0)
        dailyLimit.value = oldDailyLimit

        oldWeeklyLimit = limits
            .find { d -> d.kind == BetSumLimitKind.WEEKLY }
            ?.let { it.nextPeriodLimit ?: it.limit }
            ?.let { BetSumLimit(it gt 0.0, it ?: 0.0) }
            ?: BetSumLimit(false, 0.0)
        weeklyLimit.value = oldWeeklyLimit

        oldMonthlyLimit = limits
            .find { d -> d.kind == BetSumLimitKind.MONTHLY }
            ?.let { it.nextPeriodLimit ?: it.limit }
            ?.let { BetSumLimit(it gt 0.0, it ?: 0.0) }
            ?: BetSumLimit(false, 0.0)
        monthyLimit.value = oldMonthlyLimit

        // isSubmitEnabled
        isSubmitEnabled.postValue(false)

        // Show alert
        if (appMetaInfo.appVariant == AppVariant.FON_CY &&
            (oldSingleLimit.isChecked || oldDailyLimit.isChecked || oldWeeklyLimit.isChecked || oldMonthlyLimit.isChecked)
        ) {
            // The bottom alert is shown only for this variant when at least one loaded limit is
            // active and its content entry is non-empty.
            val contentEntry = contentRepository
                .getPreparedEntryByAlias("responsibleGaming.limits.bottom", "Content.Setting")
                ?.getOptionalString()
            if (!contentEntry.isNullOrEmpty()) {
                serviceAlertState.postValue(
                    AlertWidgetState.Shown(
                        AlertVO.WithMarkdownOrHtml(
                            "responsibleGaming.limits.bottom",
                            mainText = contentEntry.asVO(),
                            domainBaseUrl = appFeatures.siteBaseUrl,
                            originBaseUrl = appFeatures.staticUrl,
                        )
                    )
                )
            }
        }
    }

    /**
     * Only the flag changes and the entered amount is kept. For example, loaded (true, 100.0)
     * toggled off becomes (false, 100.0) and differs from the snapshot, so submit is enabled;
     * toggled back on, it equals the snapshot again and submit is disabled.
     */
    override fun toggleBetSumLimitSwitch(kind: BetSumLimitKind, isChecked: Boolean) {
        when (kind) {
            BetSumLimitKind.SINGLE -> singleLimit.value?.let { singleLimit.value = it.copy(isChecked = isChecked) }
            BetSumLimitKind.DAILY -> dailyLimit.value?.let { dailyLimit.value = it.copy(isChecked = isChecked) }
            BetSumLimitKind.WEEKLY -> weeklyLimit.value?.let { weeklyLimit.value = it.copy(isChecked = isChecked) }
            BetSumLimitKind.MONTHLY -> monthyLimit.value?.let { monthyLimit.value = it.copy(isChecked = isChecked) }
        }.also {
            // The when block serves only as a statement here; the submit state is recomputed after
            // every toggle, even when the limit was not loaded and nothing changed.
            isSubmitEnabled.value = checkSubmitButtonState()
        }
    }

    /**
     * The copy is skipped when the value is unchanged, so repeated input of the same amount sends
     * no new value to observers. isChecked is kept as it was.
     */
    override fun updateBetSumLimitsValue(kind: BetSumLimitKind, value: Double) {
        when (kind) {
            BetSumLimitKind.SINGLE -> singleLimit.value?.let { v ->
                if (value != v.value) singleLimit.value = v.copy(value = value)
            }
            BetSumLimitKind.DAILY -> dailyLimit.value?.let { v ->
                if (value != v.value) dailyLimit.value = v.copy(value = value)
            }
            BetSumLimitKind.WEEKLY -> weeklyLimit.value?.let { v ->
                if (value != v.value) weeklyLimit.value = v.copy(value = value)
            }
            BetSumLimitKind.MONTHLY -> monthyLimit.value?.let { v ->
                if (value != v.value) monthyLimit.value = v.copy(value = value)
            }
        }.also {
            // Unlike the toggle path, this posts the result, so the button state is applied
            // asynchronously.
            isSubmitEnabled.postValue(checkSubmitButtonState())
        }
    }

    override fun setDevPrototype(devPrototype: Boolean) {
        this.devPrototype = devPrototype
    }

    /**
     * No validation happens here; the ordering checks run only in setupBetSumLimits.
     */
    override fun submit() = openSureDialogEvent.call()

    /**
     * Limits for which getCheckedValue returns null take no part in the comparisons below and are
     * sent as 0.0.
     */
    override fun setupBetSumLimits() {
        val sl = singleLimit.value?.getCheckedValue()
        val dl = dailyLimit.value?.getCheckedValue()
        val wl = weeklyLimit.value?.getCheckedValue()
        val ml = monthyLimit.value?.getCheckedValue()

        // Each longer period must be at least as large as every shorter one, and equal values pass
        // because the comparisons are strict. For example, single 200 with daily 100 breaks the
        // rule, while single 100 with daily 100 does not.
        val dailyLessSingle = dl != null && sl != null && (dl < sl)
        val weeklyLessSingle = wl != null && sl != null && (wl < sl)
        val weeklyLessDaily = wl != null && dl != null && (wl < dl)
        val monthlyLessSingle = ml != null && sl != null && (ml < sl)
        val monthlyLessWeekly = ml != null && wl != null && (ml < wl)
        val monthlyLessDaily = ml != null && dl != null && (ml < dl)

        // The first matching rule wins, so only one message is shown. For example, if daily 100 is
        // below single 200 and monthly 50 is below weekly 80, only the daily-less-single message
        // appears. monthlyLessDaily is checked before monthlyLessWeekly.
        val errorMessageResId = when {
            dailyLessSingle -> R.string.responsible_gaming_bet_sum_limits_error_daily_less_single
            weeklyLessSingle -> R.string.responsible_gaming_bet_sum_limits_error_weekly_less_single
            weeklyLessDaily -> R.string.responsible_gaming_bet_sum_limits_error_weekly_less_daily
            monthlyLessSingle -> R.string.responsible_gaming_bet_sum_limits_error_monthly_less_single
            monthlyLessDaily -> R.string.responsible_gaming_bet_sum_limits_error_monthly_less_daily
            monthlyLessWeekly -> R.string.responsible_gaming_bet_sum_limits_error_monthly_less_weekly
            else -> null
        }
        if (errorMessageResId != null) {
            errorData.postValue(
                ErrorDialogState.UnknownError(
                    ErrorData.Message(errorMessage = IStringVO.Resource(errorMessageResId))
                )
            )
            // On a rule violation nothing is sent, and the form keeps the user's edits.
            return
        }

        // All four kinds are always sent, so a kind that is switched off or empty goes out as 0.0
        // rather than being left out.
        val limits = listOf(
            BetSumLimitShortDTO(BetSumLimitKind.SINGLE, limit = sl ?: 0.0),
            BetSumLimitShortDTO(BetSumLimitKind.DAILY, limit = dl ?: 0.0),
            BetSumLimitShortDTO(BetSumLimitKind.WEEKLY, limit = wl ?: 0.0),
            BetSumLimitShortDTO(BetSumLimitKind.MONTHLY, limit = ml ?: 0.0),
        )

        dataSource.setBetSumLimits(limits)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        // Reloading from the reply replaces the snapshots and the form values and
                        // disables submit again.
                        onBetSumLimitsLoaded(response.limits, response.lossInfo)

                        // Unlike the on-screen list, these dates are formatted as plain text with
                        // the year and time, and the list is built from the reply in its original
                        // order rather than sorted.
                        val updatedLimits = response.limits
                            .mapNotNull { d ->
                                val kind = d.kind
                                val nextPeriodLimitSetTimeMillis = d.nextPeriodLimitSetTimeMillis
                                if (kind != null && d.nextPeriodLimit != null && nextPeriodLimitSetTimeMillis != null)
                                    NextLimitDateVO(
                                        type = getTypeTitle(kind),
                                        date = IStringVO.Plain(
                                            dateFormatter.dateTimeWithYear.format(nextPeriodLimitSetTimeMillis)
                                        )
                                    )
                                else
                                    null
                            }
                            .let(::LimitsUpdatedEvent)
                        // The update event is raised only when at least one limit change is
                        // pending; a save that takes effect at once raises none.
                        if (updatedLimits.limits.isNotEmpty()) {
                            limitsUpdated.postValue(updatedLimits)
                        }
                    } else {
                        errorData.postValue(ErrorDialogState.UnknownError(response.extractErrorData()))
                    }
                },
                { error ->
                    errorData.postValue(ErrorDialogState.UnknownError(ErrorData.fromException(error)))
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The percentage is spent divided by limit, times 100, truncated by toInt and not capped. For
     * example, a limit of 100 with 37.5 bet gives 37, and 150 bet gives 150. Limits that are null
     * or not positive are left out, which also avoids dividing by zero. With duplicate kinds in
     * the input, toMap keeps the last one.
     */
    private fun getLimitsProgress(
        limits: List<BetSumLimitDTO>,
        lossInfo: List<BetSumLossInfoDTO>
    ): Map<BetSumLimitKind, LimitProgressVO> =
        limits.mapNotNull { d ->
            val kind = d.kind
            val limit = d.limit
            if (kind != null && limit != null && limit gt 0.0) {
                val spent = lossInfo.find { d2 -> d2.kind == kind }?.bet
                val progress = if (spent != null) {
                    // Percentage of the limit already bet in this category
                    (spent / limit * 100).toInt()
                } else if (kind == BetSumLimitKind.SINGLE) {
                    // No bet info for the single-bet limit: no progress is shown
                    null
                } else {
                    // No bet info for a period limit: zero progress
                    0
                }
                kind to LimitProgressVO(
                    typeTitle = getTypeTitle(kind),
                    limit = currencyFormatter.format(limit).asVO(),
                    percent = progress,
                )
            } else null
        }.toMap()

    /**
     * The values are compared with equals. A single difference in either the flag or the amount of
     * any kind is enough to enable submit.
     */
    private fun checkSubmitButtonState(): Boolean =
        singleLimit.value != oldSingleLimit ||
                dailyLimit.value != oldDailyLimit ||
                weeklyLimit.value != oldWeeklyLimit ||
                monthyLimit.value != oldMonthlyLimit

    /**
     * The when is exhaustive over the four kinds, so adding a kind to the enum forces a title to
     * be added here.
     */
    private fun getTypeTitle(kind: BetSumLimitKind): IStringVO = when (kind) {
        BetSumLimitKind.SINGLE -> IStringVO.Resource(R.string.responsible_gaming_bet_sum_limits_single)
        BetSumLimitKind.DAILY -> IStringVO.Resource(R.string.responsible_gaming_bet_sum_limits_daily)
        BetSumLimitKind.WEEKLY -> IStringVO.Resource(R.string.responsible_gaming_bet_sum_limits_weekly)
        BetSumLimitKind.MONTHLY -> IStringVO.Resource(R.string.responsible_gaming_bet_sum_limits_monthly)
    }

    // Null-safe "greater than"
    private infix fun Double?.gt(d: Double)
            = this != null && this > d
}
