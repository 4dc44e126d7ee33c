/*
 * Shows and edits four bet sum limits (single bet, day, week, month) on top of a view model that
 * owns all limit state. createUi must run first, because it binds every view field and builds the
 * footer delegate; setupUi then attaches LiveData observers that push view-model state into the
 * switches, inputs, alerts and progress widgets. User input flows back the other way: switch
 * toggles call toggleBetSumLimitSwitch, non-null field values call updateBetSumLimitsValue, and
 * the button calls submit. Saving goes through a chain: submit emits openSureDialogEvent, the
 * confirmation's primary button calls setupBetSumLimits, and the view model then answers with
 * either limitsUpdated or errorData, each shown as a dialog.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.solrerix.ui.core.common.ext.addPayload
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.getStatusBarHeight
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.ContentViewPaddingUpdater
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.CustomViewContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.inputlayout.CustomTextInputLayout
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.alert.AlertWidget
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.core.uikit.widgets.monetary.textwatcher.MonetaryFormatSpecification
import com.meldalor.core.widget.inputlayout.edittext.MonetaryInputEditText
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.responsiblegaming.api.ui.data.BetSumLimitsPayload
import com.meldalor.responsiblegaming.commons.fon.R
import com.meldalor.responsiblegaming.commons.fon.ui.models.AlertWidgetState
import com.meldalor.responsiblegaming.commons.fon.ui.models.ErrorDialogState
import com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.BetSumLimitsViewModel
import com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.IBetSumLimitsViewModel
import com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.LimitsUpdatedEvent
import com.meldalor.responsiblegaming.commons.fon.ui.widget.BetSumLimitsAllProgressesWidget
import com.meldalor.responsiblegaming.commons.fon.ui.widget.LimitProgressVO
import com.meldalor.responsiblegaming.commons.fon.ui.widget.LimitsUpdatedWidget
import com.meldalor.responsiblegaming.commons.fon.ui.widget.NextLimitDatesVO
import com.meldalor.responsiblegaming.commons.fon.ui.widget.NextLimitDatesWidget
import com.meldalor.responsiblegaming.commons.network.dto.BetSumLimitKind
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class BetSumLimitsFragment : Hilt_BetSumLimitsFragment() {

    @Inject
    lateinit var currencyFormatter: ICurrencyFormatter

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * Built in createUi and nullable otherwise; it is kept only so the footer wiring lives as long
     * as the fragment holds it.
     */
    private var footerViewDelegate: FooterViewDelegate? = null

    /**
     * Main content
     */
    private lateinit var contentContainer: LinearLayout
    private lateinit var restrictionWidget: RestrictionWidgetContainer

    /**
     * Alerts
     */
    private lateinit var attentionAlertWidget: AlertWidget
    private lateinit var serviceAlertWidget: AlertWidget

    /**
     * Limits progresses and next limits dates
     */
    private lateinit var limitsProgresses: BetSumLimitsAllProgressesWidget
    private lateinit var nextLimitDates: NextLimitDatesWidget

    /**
     * Limits per bet
     */
    private lateinit var switchLimitsPerBet: SwitchCompat
    private lateinit var limitsPerBetIl: CustomTextInputLayout
    private lateinit var limitsPerBetEt: MonetaryInputEditText

    /**
     * Limits per day
     */
    private lateinit var switchLimitsPerDay: SwitchCompat
    private lateinit var limitsPerDayIl: CustomTextInputLayout
    private lateinit var limitsPerDayEt: MonetaryInputEditText

    /**
     * Limits per week
     */
    private lateinit var switchLimitsPerWeek: SwitchCompat
    private lateinit var limitsPerWeekIl: CustomTextInputLayout
    private lateinit var limitsPerWeekEt: MonetaryInputEditText

    /**
     * Limits per month
     */
    private lateinit var switchLimitsPerMonth: SwitchCompat
    private lateinit var limitsPerMonthIl: CustomTextInputLayout
    private lateinit var limitsPerMonthEt: MonetaryInputEditText

    /**
     * Submit button
     */
    private lateinit var submitBtn: Button

    private lateinit var footerWidget: FooterWidget

    /**
     * Factory used instead of a bare constructor so the screen's payload is attached through
     * addPayload before the fragment is shown.
     */
    companion object {
        fun instantiate(payload: BetSumLimitsPayload): BetSumLimitsFragment {
            return BetSumLimitsFragment()
                .addPayload(payload)
        }
    }

    override fun toolbarParams() = ToolbarParams(
        title = IStringVO.Resource(R.string.section_bet_sum_limits),
    )

    /**
     * The negative margin pulls the header up by exactly the status bar height; for example, a 24
     * px status bar gives -24.
     */
    override fun getHeaderTopMargin(): Int {
        return -requireContext().getStatusBarHeight()
    }

    /**
     * Binds every lateinit view field from f_bet_sum_limits. Any later method touching these
     * fields must run after this one, or it throws UninitializedPropertyAccessException.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_bet_sum_limits, container, false)
        contentContainer = view.findViewById(R.id.content_container)
        attentionAlertWidget = view.findViewById(R.id.attention_alert_widget)
        serviceAlertWidget = view.findViewById(R.id.service_alert_widget)
        limitsProgresses = view.findViewById(R.id.limits_progresses)
        nextLimitDates = view.findViewById(R.id.next_limits)
        switchLimitsPerBet = view.findViewById(R.id.limit_1_bet_switch)
        limitsPerBetIl = view.findViewById(R.id.limit_1_bet_il)
        limitsPerBetEt = view.findViewById(R.id.limit_1_bet_et)
        switchLimitsPerDay = view.findViewById(R.id.limit_1_day_switch)
        limitsPerDayIl = view.findViewById(R.id.limit_1_day_il)
        limitsPerDayEt = view.findViewById(R.id.limit_1_day_et)
        switchLimitsPerWeek = view.findViewById(R.id.limit_7_days_switch)
        limitsPerWeekIl = view.findViewById(R.id.limit_7_days_il)
        limitsPerWeekEt = view.findViewById(R.id.limit_7_days_et)
        switchLimitsPerMonth = view.findViewById(R.id.limit_1_month_switch)
        limitsPerMonthIl = view.findViewById(R.id.limit_1_month_il)
        limitsPerMonthEt = view.findViewById(R.id.limit_1_month_et)
        submitBtn = view.findViewById(R.id.submit_btn)
        restrictionWidget = view.findViewById(R.id.restriction_widget)
        footerWidget = view.findViewById(R.id.footer_widget)

        // viewModel is cast to IFooterVMDelegate here, so the view model must implement that
        // interface or this line throws ClassCastException.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel as IFooterVMDelegate,
            footerWidget = footerWidget,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner
        )

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        initRestrictionWidget()

        // The updater is constructed only for its side effects on contentContainer and the
        // restriction widget; no reference to it is kept.
        ContentViewPaddingUpdater(view, contentContainer, listOf(restrictionWidget))

        // Formatting must be set up before the limit observers below call setValue, so that
        // incoming numbers are shown in the user's currency format.
        initLimitsMonetaryInput(limitsPerBetEt)
        initLimitsMonetaryInput(limitsPerDayEt)
        initLimitsMonetaryInput(limitsPerWeekEt)
        initLimitsMonetaryInput(limitsPerMonthEt)

        // Hidden uses isGone, so a hidden alert takes no layout space; Shown sets the alert
        // content before making it visible.
        viewModel.attentionAlertState.observe(viewLifecycleOwner) { alertState ->
            when (alertState) {
                is AlertWidgetState.Hidden -> {
                    attentionAlertWidget.isGone = true
                }

                is AlertWidgetState.Shown -> {
                    attentionAlertWidget.apply {
                        setViewObject(alertState.alertVO)
                        isVisible = true
                    }
                }
            }
        }

        viewModel.serviceAlertState.observe(viewLifecycleOwner) { alertState ->
            when (alertState) {
                is AlertWidgetState.Hidden -> {
                    serviceAlertWidget.isGone = true
                }

                is AlertWidgetState.Shown -> {
                    serviceAlertWidget.apply {
                        setViewObject(alertState.alertVO)
                        isVisible = true
                    }
                }
            }
        }

        // Loading state drives a blocking progress dialog through the router rather than an inline
        // spinner.
        viewModel.isLoading.observe(viewLifecycleOwner, ::showLoading)

        viewModel.currentLimits.observe(viewLifecycleOwner, ::setCurrentLimits)
        viewModel.nextLimitsDates.observe(viewLifecycleOwner, ::setNextLimitsDates)

        // Mirrors the view model's single-bet limit into the switch, the input's visibility and
        // the input's value. Setting isChecked here only fires the switch listener when the state
        // actually changes, because CompoundButton skips unchanged values.
        viewModel.singleLimit.observe(viewLifecycleOwner) { limit ->
            with(switchLimitsPerBet) {
                isChecked = limit.isChecked
            }

            with(limitsPerBetIl) {
                if (limit.isChecked) {
                    isVisible = true
                } else {
                    isGone = true
                }
            }

            with(limitsPerBetEt) {
                // The field is rewritten only when its number differs from the view model's. For
                // example, with 100 shown and limit.value = 100.0 it is left alone, so a value
                // echoed back from this field's own listener does not overwrite the text being
                // typed. A null field value always differs, so an empty field gets filled.
                if (getValue()?.toDouble() != limit.value) {
                    // Building the BigDecimal from the Double's string keeps the short decimal
                    // form. For example, 0.1 becomes exactly 0.1, whereas BigDecimal(0.1) would
                    // carry the full binary expansion.
                    setValue(BigDecimal(limit.value.toString()))
                }
            }
        }

        // Same sync as the single-bet observer, applied to the daily limit's switch, input and
        // value.
        viewModel.dailyLimit.observe(viewLifecycleOwner) { limit ->
            with(switchLimitsPerDay) {
                isChecked = limit.isChecked
            }

            with(limitsPerDayIl) {
                if (limit.isChecked) {
                    isVisible = true
                } else {
                    isGone = true
                }
            }

            with(limitsPerDayEt) {
                if (getValue()?.toDouble() != limit.value) {
                    setValue(BigDecimal(limit.value.toString()))
                }
            }
        }

        // Same sync applied to the weekly limit.
        viewModel.weeklyLimit.observe(viewLifecycleOwner) { limit ->
            with(switchLimitsPerWeek) {
                isChecked = limit.isChecked
            }

            with(limitsPerWeekIl) {
                if (limit.isChecked) {
                    isVisible = true
                } else {
                    isGone = true
                }
            }

            with(limitsPerWeekEt) {
                if (getValue()?.toDouble() != limit.value) {
                    setValue(BigDecimal(limit.value.toString()))
                }
            }
        }

        // Same sync applied to the monthly limit, which the view model exposes as monthyLimit.
        viewModel.monthyLimit.observe(viewLifecycleOwner) { limit ->
            with(switchLimitsPerMonth) {
                isChecked = limit.isChecked
            }

            with(limitsPerMonthIl) {
                if (limit.isChecked) {
                    isVisible = true
                } else {
                    isGone = true
                }
            }

            with(limitsPerMonthEt) {
                if (getValue()?.toDouble() != limit.value) {
                    setValue(BigDecimal(limit.value.toString()))
                }
            }
        }

        viewModel.isSubmitEnabled.observe(viewLifecycleOwner, ::setSubmitEnabled)
        // The event payload is ignored; any emission opens the confirmation dialog, which is the
        // only path that leads to setupBetSumLimits.
        viewModel.openSureDialogEvent.observe(viewLifecycleOwner) { showSessionLimitsSureDialog() }
        viewModel.limitsUpdated.observe(viewLifecycleOwner, ::showLimitsUpdated)

        viewModel.errorData.observe(viewLifecycleOwner, ::showError)

        // Switch changes, whether from the user or from an observer setting isChecked, are
        // reported to the view model with the matching BetSumLimitKind.
        switchLimitsPerBet.setOnCheckedChangeListener { _, isChecked ->
            viewModel.toggleBetSumLimitSwitch(BetSumLimitKind.SINGLE, isChecked)
        }

        switchLimitsPerDay.setOnCheckedChangeListener { _, isChecked ->
            viewModel.toggleBetSumLimitSwitch(BetSumLimitKind.DAILY, isChecked)
        }

        // Unlike the single and daily switches, the weekly and monthly listeners also show or hide
        // their input right away, without waiting for the view model's observer to do it.
        switchLimitsPerWeek.setOnCheckedChangeListener { _, isChecked ->
            viewModel.toggleBetSumLimitSwitch(BetSumLimitKind.WEEKLY, isChecked)

            with(limitsPerWeekIl) {
                if (isChecked) {
                    isVisible = true
                } else {
                    isGone = true
                }
            }
        }

        switchLimitsPerMonth.setOnCheckedChangeListener { _, isChecked ->
            viewModel.toggleBetSumLimitSwitch(BetSumLimitKind.MONTHLY, isChecked)

            with(limitsPerMonthIl) {
                if (isChecked) {
                    isVisible = true
                } else {
                    isGone = true
                }
            }
        }

        // Null values are dropped. If the user clears the field, no update is sent and the view
        // model keeps its previous number.
        limitsPerBetEt.setValueListener { value ->
            value?.run { viewModel.updateBetSumLimitsValue(BetSumLimitKind.SINGLE, toDouble()) }
        }

        limitsPerDayEt.setValueListener { value ->
            value?.apply { viewModel.updateBetSumLimitsValue(BetSumLimitKind.DAILY, toDouble()) }
        }

        limitsPerWeekEt.setValueListener { value ->
            value?.apply { viewModel.updateBetSumLimitsValue(BetSumLimitKind.WEEKLY, toDouble()) }
        }

        limitsPerMonthEt.setValueListener { value ->
            value?.apply { viewModel.updateBetSumLimitsValue(BetSumLimitKind.MONTHLY, toDouble()) }
        }

        // Submit does not save directly. It asks the view model, which is expected to answer with
        // openSureDialogEvent before anything is stored.
        submitBtn.setOnClickListener {
            viewModel.submit()
        }
    }

    /**
     * Tells the base class which view model to create; viewModel is typed from this, so fracSize,
     * userCurrency and the LiveData above come from BetSumLimitsViewModel.
     */
    override val viewModelClass: KClass<BetSumLimitsViewModel> = BetSumLimitsViewModel::class

    /**
     * Configures one limit input. The hint is the user's currency formatting of zero, and the
     * number format allows from 0 up to viewModel.fracSize fraction digits in the device locale.
     * For example, with fracSize 2 both "12" and "12.5" show without padded zeros.
     */
    private fun initLimitsMonetaryInput(monetaryInput: MonetaryInputEditText) {
        monetaryInput.setHint(currencyFormatter.format(0.0))
        monetaryInput.setFormatSpecification(
            MonetaryFormatSpecification(
                numberFormat = viewModel.userCurrency.createNumberFormat(
                    minFractionDigits = 0,
                    maxFractionDigits = viewModel.fracSize,
                    locale = Locale.getDefault()
                )
            )
        )
    }

    /**
     * The restriction checks use LimitationsUtil.isLimitationShownForBetting; the widget shows the
     * limitations meant for the bottom sticky.
     */
    private fun initRestrictionWidget() {
        // The first argument decides which limitations count for betting, and ScreenRole.Modal()
        // tells the agent how this screen is presented when it navigates via the router.
        restrictionAgent.setup(LimitationsUtil::isLimitationShownForBetting, router, ScreenRole.Modal())
        restrictionAgent.setupRestrictionWidget(restrictionWidget, BetSumLimitsRestrictionFilter(LimitationsUtil), { true })
    }

    /**
     * Each true must be matched by a later false, or the blocking dialog stays up and keeps the
     * screen blocked.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            router.showBlockingProgressDialog()
        } else {
            router.hideBlockingProgressDialog()
        }
    }

    /**
     * The map is keyed by BetSumLimitKind; the progresses widget decides how to render each entry.
     */
    private fun setCurrentLimits(currentLimitsState: Map<BetSumLimitKind, LimitProgressVO>) {
        limitsProgresses.acceptState(currentLimitsState)
    }

    /**
     * State is passed to the widget even when empty, and the widget is then hidden. With zero
     * limits listed, the next-dates block takes no space.
     */
    private fun setNextLimitsDates(nextLimitDatesVO: NextLimitDatesVO) {
        nextLimitDates.acceptState(nextLimitDatesVO)

        with(nextLimitDates) {
            if (nextLimitDatesVO.limits.isNotEmpty()) {
                isVisible = true
            } else {
                isGone = true
            }
        }
    }

    /**
     * The view model alone decides when submitting is allowed; the button only mirrors
     * isSubmitEnabled.
     */
    private fun setSubmitEnabled(isEnabled: Boolean) {
        submitBtn.isEnabled = isEnabled
    }

    /**
     * Confirmation step between submit and saving. Only the primary button calls
     * setupBetSumLimits; the secondary button just closes the dialog with no view-model call.
     */
    private fun showSessionLimitsSureDialog() {
        router.obtainDialog(
            SimpleMessageContentCreator(
                IStringVO.Resource(R.string.responsible_gaming_bet_sum_limits_sure_message),
                config = DialogContentConfig.Builder().apply {
                    setTitle(IStringVO.Resource(R.string.responsible_gaming_bet_sum_limits_sure_title))
                    addPrimaryButton(IStringVO.Resource(R.string.responsible_gaming_bet_sum_limits_sure_action)) {
                        viewModel.setupBetSumLimits()
                    }
                    addSecondaryButton(IStringVO.Resource(R.string.action_cancel))
                }.build()
            )
        ).show()
    }

    /**
     * A new LimitsUpdatedWidget is built for each event and filled with event.limits before the
     * dialog shows, so earlier results are never reused.
     */
    private fun showLimitsUpdated(event: LimitsUpdatedEvent) {
        router.obtainDialog(
            dialogCreator = CustomViewContentCreator(
                customView = LimitsUpdatedWidget(requireContext())
                    .apply {
                        acceptState(event.limits)
                    },
                contentConfig = DialogContentConfig.Builder().apply {
                    setTitle(IStringVO.Resource(R.string.responsible_gaming_bet_sum_limits_updated))
                    addSimpleDismissButton(IStringVO.Resource(R.string.general_close))
                }.build()
            )
        ).show()
    }

    /**
     * Two error shapes are handled. UnknownError resolves its text from errorData with the current
     * context under a generic title, while HandledError shows the title and description supplied
     * by the view model as they are. Both offer only a close button.
     */
    private fun showError(errorDialogState: ErrorDialogState) {
        when (errorDialogState) {
            is ErrorDialogState.UnknownError -> router.obtainDialog(
                dialogCreator = SimpleMessageContentCreator(
                    IStringVO.Plain(errorDialogState.errorData.getUiDescription(requireContext())),
                    config = DialogContentConfig.Builder().apply {
                        setTitle(IStringVO.Resource(R.string.err))
                        addSimpleDismissButton(IStringVO.Resource(R.string.general_close))
                    }.build()
                )
            ).show()

            is ErrorDialogState.HandledError -> router.obtainDialog(
                dialogCreator = SimpleMessageContentCreator(
                    errorDialogState.description,
                    config = DialogContentConfig.Builder().apply {
                        setTitle(errorDialogState.title)
                        addSimpleDismissButton(IStringVO.Resource(R.string.general_close))
                    }.build()
                )
            ).show()
        }
    }
}
