/*
 * Runs the deposit-limits screen. On creation it loads the user's daily, weekly and monthly
 * deposit limits and turns them into LiveData outputs: current amounts, scheduled next-period
 * amounts, and one editable state per kind. The view edits those states through the toggle and
 * value inputs, and submit stays enabled only while an edited state differs from the snapshot
 * taken at the last load. Confirming submission runs setupDepositLimits, which checks daily ≤
 * weekly ≤ monthly among the enabled limits, then either posts an error or sends all three kinds
 * and reloads from the response. The alert banners and the back-press outcome depend on the app
 * variant, remote content entries and whether the last load returned any limits.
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
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.responsiblegaming.commons.fon.R
import com.meldalor.responsiblegaming.commons.fon.ui.models.AlertWidgetState
import com.meldalor.responsiblegaming.commons.fon.ui.models.ErrorDialogState
import com.meldalor.responsiblegaming.commons.fon.ui.widget.CurrentLimitsVO
import com.meldalor.responsiblegaming.commons.fon.ui.widget.LimitProgressVO
import com.meldalor.responsiblegaming.commons.fon.ui.widget.NextLimitDateVO
import com.meldalor.responsiblegaming.commons.fon.ui.widget.NextLimitDatesVO
import com.meldalor.responsiblegaming.commons.network.IResponsibleGamingDataSource
import com.meldalor.responsiblegaming.commons.network.dto.DepositLimitDTO
import com.meldalor.responsiblegaming.commons.network.dto.DepositLimitKind
import com.meldalor.responsiblegaming.commons.network.dto.DepositLimitShortDTO
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Footer-related members of IFooterVMDelegate are forwarded to the injected footerVMDelegate
 * rather than implemented here.
 */
class DepositLimitsViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val dataSource: IResponsibleGamingDataSource,
    private val sessionUpdater: ISessionController.Updater,
    private val profileWatcher: IProfileController.Watcher,
    private val currencyFormatter: ICurrencyFormatter,
    private val dateFormatter: IDateFormatFactory,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val contentRepository: IContentRepositoryRx,
    private val footerVMDelegate: IFooterVMDelegate
) : BaseViewModel(scopesProvider, schedulersProvider),
    IDepositLimitsViewModel, IFooterVMDelegate by footerVMDelegate {

    private var devPrototype: Boolean = false
    /**
     * Both values are read from profileWatcher on every access, so they follow profile changes
     * without being cached here.
     */
    override val userCurrency: ICurrency
        get() = profileWatcher.currency
    override val fracSize: Int
        get() = profileWatcher.fracSize

    // outputs
    override val isLoading = MutableLiveData(false)
    override val currentLimits = MutableLiveData<CurrentLimitsVO>()
    override val nextLimitsDates = MutableLiveData<NextLimitDatesVO>()
    /**
     * These editable states stay null until the first successful load, and the toggle and value
     * inputs do nothing while they are null because of their ?. chains.
     */
    override val dailyLimit = MutableLiveData<DepositLimit>()
    override val weeklyLimit = MutableLiveData<DepositLimit>()
    override val monthyLimit = MutableLiveData<DepositLimit>()

    override val isSubmitEnabled = MutableLiveData(false)
    override val openSureDialogEvent = SingleLiveEvent<Unit>()
    override val depositLimitsCloseEvent = SingleLiveEvent<DepositLimitsCloseEvent>()
    override val limitsUpdated = SingleLiveEvent<LimitsUpdatedEvent>()
    override val errorData = SingleLiveEvent<ErrorDialogState>()
    override val attentionAlertState = MutableLiveData<AlertWidgetState>(AlertWidgetState.Hidden)
    override val serviceAlertState = MutableLiveData<AlertWidgetState>(AlertWidgetState.Hidden)


    // inner
    private var oldDailyLimit: DepositLimit = DepositLimit(false, 0.0)
    /**
     * Together with oldDailyLimit, these hold the snapshot from the last load, and
     * checkSubmitButtonState compares the editable LiveData values against it to decide whether
     * anything changed.
     */
    private var oldWeeklyLimit: DepositLimit = DepositLimit(false, 0.0)
    private var oldMonthlyLimit: DepositLimit = DepositLimit(false, 0.0)

    /**
     * The relay holds no value until a load succeeds, so handleBackPressed reads null before then
     * and takes its no-limits branch.
     */
    private val rxHasDepositLimits: BehaviorRelay<Boolean> = BehaviorRelay.create()

    init {
        setScreen(ScreenKind.RESPONSIBLE_GAMING_DEPOSIT_LIMITS)

        // A response whose isSuccess is false and a thrown error both end in errorData, but only
        // the success path fills the limit outputs and the relay. The subscription is added to
        // onClearDisposables, so it is disposed when the view model is cleared.
        dataSource.getDepositLimits()
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .doOnSubscribe {
                isLoading.postValue(true)
            }
            .doFinally {
                // doFinally runs on success, error and disposal, so the spinner is cleared in
                // every case.
                isLoading.postValue(false)
            }
            .subscribe({
                if (it.isSuccess) {
                    onDepositLimitsLoaded(it.limits)
                } else {
                    errorData.postValue(ErrorDialogState.UnknownError(it.extractErrorData()))
                }
            }, {
                errorData.postValue(ErrorDialogState.UnknownError(ErrorData.fromException(it)))
            })
            .addTo(scopesProvider.onClearDisposables)

        // The attention banner exists only for the FON_CY variant, and only when the content entry
        // resolves to non-empty text; otherwise it keeps its initial Hidden state.
        if (appMetaInfo.appVariant == AppVariant.FON_CY) {
            val fonContent = contentRepository.getPreparedEntryByAlias(
                REDIRECT_DOCUMENTS_KEY,
                SETTING_GROUP
            )?.getOptionalString()

            if (fonContent.isNullOrEmpty().not()) {
                // The text is passed as a callback, and orEmpty turns the still-nullable local
                // into a non-null string for it.
                attentionAlertState.postValue(
                    AlertWidgetState.Shown(
                        AlertVO.Default(
                            REDIRECT_DOCUMENTS_KEY,
                            mainText = ICharSequenceVO.Callback { fonContent.orEmpty() }
                        )
                    )
                )
            }
        }
    }

    override fun setDevPrototype(devPrototype: Boolean) {
        this.devPrototype = devPrototype
    }

    // private
    private fun onDepositLimitsLoaded(limits: List<DepositLimitDTO>) {
        // The relay gets true for any non-empty list, even when every entry lacks a kind or an
        // amount and so shows up in none of the lists below.
        rxHasDepositLimits.accept(limits.isNotEmpty())

        // Entries with a null kind or a null current limit are dropped, and the rest keep the
        // order in which the server sent them.
        currentLimits.postValue(
            CurrentLimitsVO(
                limits = limits.mapNotNull { limit ->
                    val kind = limit.kind
                    val value = limit.limit

                    if (kind == null || value == null) {
                        return@mapNotNull null
                    }

                    LimitProgressVO(
                        kind.getTypeTitle(),
                        currencyFormatter.format(value).asVO()
                    )
                }
            )
        )

        // Only entries that have a kind, a scheduled amount and a scheduled time appear; the time
        // is shown as a day-month part and a time part, filled into the next-date string resource.
        nextLimitsDates.postValue(
            NextLimitDatesVO(
                limits = limits.mapNotNull { limit ->
                    val kind = limit.kind
                    val nextLimit = limit.nextPeriodLimit
                    val nextLimitDate = limit.nextPeriodLimitSetTimeMillis

                    if (kind == null || nextLimit == null || nextLimitDate == null) {
                        return@mapNotNull null
                    }

                    NextLimitDateVO(
                        kind.getTypeTitle(),
                        IStringVO.Resource(
                            R.string.deposit_limits_next_date,
                            dateFormatter.dateMonth.format(nextLimitDate),
                            dateFormatter.timeOnly.format(nextLimitDate)
                        )
                    )
                }
            )
        )

        // The first entry of each kind wins, and the editor starts from the scheduled next-period
        // amount when there is one. Example: limit 100, nextPeriodLimit 50 gives
        // DepositLimit(true, 50.0). With nextPeriodLimit 0.0, the elvis keeps 0.0 because it is
        // not null, giving DepositLimit(false, 0.0). A missing entry gives the same result.
        limits.firstOrNull { it.kind == DepositLimitKind.DAILY }.let {
            oldDailyLimit = if (it != null) {
                val limit = it.nextPeriodLimit ?: it.limit
                DepositLimit(limit gt 0.0, limit ?: 0.0)
            } else {
                DepositLimit(false, 0.0)
            }
            // setValue updates the editable state synchronously, so it equals the snapshot at
            // once; it must run on the main thread, which both callers reach through
            // observeOn(uiScheduler).
            dailyLimit.value = oldDailyLimit
        }

        limits.firstOrNull { it.kind == DepositLimitKind.WEEKLY }.let {
            oldWeeklyLimit = if (it != null) {
                val limit = it.nextPeriodLimit ?: it.limit
                DepositLimit(limit gt 0.0, limit ?: 0.0)
            } else {
                DepositLimit(false, 0.0)
            }
            weeklyLimit.value = oldWeeklyLimit
        }

        limits.firstOrNull { it.kind == DepositLimitKind.MONTHLY }.let {
            oldMonthlyLimit = if (it != null) {
                val limit = it.nextPeriodLimit ?: it.limit
                DepositLimit(limit gt 0.0, limit ?: 0.0)
            } else {
                DepositLimit(false, 0.0)
            }
            monthyLimit.value = oldMonthlyLimit
        }

        // Right after a load every editable state equals its snapshot, so there is nothing to
        // submit.
        isSubmitEnabled.postValue(false)

        // The service banner is only set to Shown here and never reset to Hidden, so a banner
        // shown by an earlier load stays visible even if later limits are all unchecked.
        if (appMetaInfo.appVariant == AppVariant.FON_CY &&
            (oldDailyLimit.isChecked || oldWeeklyLimit.isChecked || oldMonthlyLimit.isChecked)
        ) {
            val fonContent = contentRepository.getPreparedEntryByAlias(
                DEPOSIT_LIMIT_LINK_KEY,
                SETTING_GROUP
            )?.getOptionalString()

            if (fonContent.isNullOrEmpty().not()) {
                // serviceAlertState
                serviceAlertState.postValue(
                    AlertWidgetState.Shown(
                        AlertVO.WithMarkdownOrHtml(
                            DEPOSIT_LIMIT_LINK_KEY,
                            mainText = fonContent.asVO(),
                            domainBaseUrl = appFeatures.siteBaseUrl,
                            originBaseUrl = appFeatures.staticUrl
                        )
                    )
                )
            }
        }
    }

    // inputs
    override fun toggleDepositLimitSwitch(kind: DepositLimitKind, isChecked: Boolean) {
        when (kind) {
            // The positional copy argument replaces the switch flag and keeps the amount, so
            // turning a limit off and back on restores the value the user typed.
            DepositLimitKind.DAILY -> dailyLimit.value?.copy(isChecked)
                ?.let { dailyLimit.value = it }
            DepositLimitKind.WEEKLY -> weeklyLimit.value?.copy(isChecked)
                ?.let { weeklyLimit.value = it }
            DepositLimitKind.MONTHLY -> monthyLimit.value?.copy(isChecked)
                ?.let { monthyLimit.value = it }
        }
        // The submit button's state is recomputed as true when any of the three editable states
        // differs from its snapshot, comparing both flag and amount.
        isSubmitEnabled.value = checkSubmitButtonState()
    }

    override fun updateDepositLimitsValue(kind: DepositLimitKind, value: Double) {
        when (kind) {
            // takeIf skips the update when the amount is unchanged. Example: a state holding 100.0
            // ignores another 100.0, so observers get no repeated emission.
            DepositLimitKind.DAILY -> dailyLimit.value
                ?.takeIf { value != it.value }
                ?.copy(value = value)
                ?.let { dailyLimit.value = it }
            DepositLimitKind.WEEKLY -> weeklyLimit.value
                ?.takeIf { value != it.value }
                ?.copy(value = value)
                ?.let { weeklyLimit.value = it }
            DepositLimitKind.MONTHLY -> monthyLimit.value
                ?.takeIf { value != it.value }
                ?.copy(value = value)
                ?.let { monthyLimit.value = it }
        }
        isSubmitEnabled.postValue(checkSubmitButtonState())
    }

    /**
     * This only asks the view for confirmation; the request itself is built and sent in
     * setupDepositLimits.
     */
    override fun submit() {
        openSureDialogEvent.call()
    }

    override fun setupDepositLimits() {
        // A null from getCheckedValue, or a state that never loaded, leaves that kind out of the
        // ordering checks below and is sent as 0.0.
        val dail = dailyLimit.value?.getCheckedValue()
        val weekLimit = weeklyLimit.value?.getCheckedValue()
        val monthLimit = monthyLimit.value?.getCheckedValue()

        // The checks run in order and only the first failing one is reported. Example: daily 500,
        // weekly 300, monthly 200 shows only the weekly-below-daily error. Daily 100, weekly null,
        // monthly 50 skips the first two checks and fails the third.
        when {
            weekLimit != null && dail != null && weekLimit < dail -> {
                // useBettingTermsV2 chooses between two wordings of each error, here and in the
                // two branches below.
                val errorMsg = if (appFeatures.useBettingTermsV2)
                    IStringVO.Resource(R.string.deposit_limits_error_weekly_less_daily_2)
                else
                    IStringVO.Resource(R.string.deposit_limits_error_weekly_less_daily)

                errorData.postValue(
                    ErrorDialogState.UnknownError(
                        ErrorData.Message(
                            errorMessage = errorMsg
                        )
                    )
                )
            }
            monthLimit != null && weekLimit != null && monthLimit < weekLimit -> {
                val errorMsg = if (appFeatures.useBettingTermsV2)
                    IStringVO.Resource(R.string.deposit_limits_error_monthly_less_weekly_2)
                else
                    IStringVO.Resource(R.string.deposit_limits_error_monthly_less_weekly)

                errorData.postValue(
                    ErrorDialogState.UnknownError(
                        ErrorData.Message(
                            errorMessage = errorMsg
                        )
                    )
                )
            }
            monthLimit != null && dail != null && monthLimit < dail -> {
                val errorMsg = if (appFeatures.useBettingTermsV2)
                    IStringVO.Resource(R.string.deposit_limits_error_monthly_less_daily_2)
                else
                    IStringVO.Resource(R.string.deposit_limits_error_monthly_less_daily)

                errorData.postValue(
                    ErrorDialogState.UnknownError(
                        ErrorData.Message(
                            errorMessage = errorMsg
                        )
                    )
                )
            }
            else -> {
                // All three kinds are always sent, even when only one was edited.
                val depositLimits = listOf(
                    DepositLimitShortDTO(
                        DepositLimitKind.DAILY,
                        dail ?: 0.0
                    ),
                    DepositLimitShortDTO(
                        DepositLimitKind.WEEKLY,
                        weekLimit ?: 0.0
                    ),
                    DepositLimitShortDTO(
                        DepositLimitKind.MONTHLY,
                        monthLimit ?: 0.0
                    )
                )

                dataSource.setDepositLimits(depositLimits)
                    .subscribeOn(schedulersProvider.ioScheduler)
                    .observeOn(schedulersProvider.uiScheduler)
                    .doOnSubscribe {
                        isLoading.postValue(true)
                    }
                    .doFinally {
                        isLoading.postValue(false)
                    }
                    .subscribe({
                        if (it.isSuccess) {
                            // A successful response refreshes every output and the snapshot, which
                            // also disables submit again.
                            onDepositLimitsLoaded(it.limits)

                            // The update event lists only entries that have a scheduled amount and
                            // time, formatted as date and time with the year, and it is posted
                            // only when at least one such entry exists.
                            val updateEvent = LimitsUpdatedEvent(
                                it.limits.mapNotNull {
                                    val kind = it.kind
                                    val nextPeriodLimit = it.nextPeriodLimit
                                    val nextPeriodLimitSetTimeMillis = it.nextPeriodLimitSetTimeMillis

                                    if (kind == null || nextPeriodLimit == null || nextPeriodLimitSetTimeMillis == null) {
                                        return@mapNotNull null
                                    }

                                    NextLimitDateVO(
                                        kind.getTypeTitle(),
                                        IStringVO.Plain(dateFormatter.dateTimeWithYear.format(nextPeriodLimitSetTimeMillis))
                                    )
                                }
                            )

                            if (updateEvent.limits.isNotEmpty()) {
                                limitsUpdated.postValue(updateEvent)
                            }
                        } else {
                            // This check looks at the request that was sent, not at the response:
                            // when the server rejects it and all three amounts were 0.0, the
                            // dedicated "limits must be set" dialog is shown instead of the
                            // extracted server error.
                            if (depositLimits.all { it.limit == 0.0 }) {
                                errorData.postValue(
                                    ErrorDialogState.HandledError(
                                        IStringVO.Resource(R.string.deposit_limits_error_title_limits_must_be_set),
                                        IStringVO.Resource(R.string.deposit_limits_error_description_limits_must_be_set)
                                    )
                                )
                            } else {
                                errorData.postValue(ErrorDialogState.UnknownError(it.extractErrorData()))
                            }
                        }
                    }, {
                        errorData.postValue(ErrorDialogState.UnknownError(ErrorData.fromException(it)))
                    })
                    .addTo(scopesProvider.onClearDisposables)
            }
        }
    }

    /**
     * Sign-out is started on the io scheduler and its result is ignored; it is disposed if the
     * view model is cleared first.
     */
    override fun logout() {
        sessionUpdater.signOut()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun handleBackPressed() {
        // While the limits are not loaded (still loading, or the load failed) the screen is not
        // left: the dialog is shown as for a client without limits.
        depositLimitsCloseEvent.postValue(
            if (rxHasDepositLimits.value == true) {
                DepositLimitsCloseEvent.Close
            } else {
                // The dialog title follows useBettingTermsV2, and its body is null when the
                // info-text content entry is missing or has no string.
                DepositLimitsCloseEvent.ShowDialog(
                    if (appFeatures.useBettingTermsV2)
                        IStringVO.Resource(R.string.section_deposit_limits_2)
                    else
                        IStringVO.Resource(R.string.section_deposit_limits),
                    contentRepository.getPreparedEntryByAlias(
                        DEPOSIT_LIMITS_INFO_TEXT_KEY,
                        SETTING_GROUP
                    )?.getOptionalString()?.asVO()
                )
            }
        )
    }

    // private
    private fun checkSubmitButtonState() =
        dailyLimit.value != oldDailyLimit
            || weeklyLimit.value != oldWeeklyLimit
            || monthyLimit.value != oldMonthlyLimit

    /**
     * A when expression used as a value must be exhaustive, so these three branches cover every
     * DepositLimitKind.
     */
    private fun DepositLimitKind.getTypeTitle() = when (this) {
        DepositLimitKind.DAILY -> IStringVO.Resource(R.string.deposit_limits_daily)
        DepositLimitKind.WEEKLY -> IStringVO.Resource(R.string.deposit_limits_weekly)
        DepositLimitKind.MONTHLY -> IStringVO.Resource(R.string.deposit_limits_monthly)
    }

    /**
     * The comparison is null-safe: null gt 0.0 and 0.0 gt 0.0 are both false, while 5.0 gt 0.0 is
     * true, so only a positive amount counts as an enabled limit.
     */
    private infix fun Double?.gt(other: Double): Boolean = this != null && this > other

    /**
     * Every key is looked up as a content alias within SETTING_GROUP through
     * getPreparedEntryByAlias.
     */
    private companion object {
        private const val REDIRECT_DOCUMENTS_KEY = "responsibleGaming.deposit-limits"
        private const val DEPOSIT_LIMIT_LINK_KEY = "responsibleGaming.limits.bottom"
        private const val DEPOSIT_LIMITS_INFO_TEXT_KEY = "responsibleGaming.deposit-limits.info-text"
        private const val SETTING_GROUP = "Content.Setting"
    }
}
