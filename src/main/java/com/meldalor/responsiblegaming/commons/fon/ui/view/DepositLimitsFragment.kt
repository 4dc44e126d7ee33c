/*
 * Shows the user's daily, weekly and monthly deposit limits and lets them be edited and submitted
 * through DepositLimitsViewModel. createUi inflates the layout, binds every view field and builds
 * the footer delegate. setupUi then reads those fields, so it must run after createUi. It wires
 * the restriction widget, formats the three money inputs and observes the view model's LiveData to
 * render alerts, limits, loading and dialogs. Switch toggles, typed values and the submit button
 * go back to the view model. Submission is only sent from the confirmation dialog, whose primary
 * button calls setupDepositLimits.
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
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.getStatusBarHeight
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.config.api.domain.IAppFeatures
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
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.responsiblegaming.api.ui.data.DepositLimitsPayload
import com.meldalor.responsiblegaming.commons.fon.R
import com.meldalor.responsiblegaming.commons.fon.ui.models.AlertWidgetState
import com.meldalor.responsiblegaming.commons.fon.ui.models.ErrorDialogState
import com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.DepositLimit
import com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.DepositLimitsCloseEvent
import com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.DepositLimitsViewModel
import com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.LimitsUpdatedEvent
import com.meldalor.responsiblegaming.commons.fon.ui.widget.CurrentLimitsVO
import com.meldalor.responsiblegaming.commons.fon.ui.widget.CurrentLimitsWidget
import com.meldalor.responsiblegaming.commons.fon.ui.widget.LimitsUpdatedWidget
import com.meldalor.responsiblegaming.commons.fon.ui.widget.NextLimitDatesVO
import com.meldalor.responsiblegaming.commons.fon.ui.widget.NextLimitDatesWidget
import com.meldalor.responsiblegaming.commons.network.dto.DepositLimitKind
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class DepositLimitsFragment : Hilt_DepositLimitsFragment() {

    companion object {

        /**
         * Attaches the payload with addPayload so that the getPayload delegate on the payload
         * field can read it back later, in handleBackPressed.
         */
        fun instantiate(payload: DepositLimitsPayload): DepositLimitsFragment =
            DepositLimitsFragment().addPayload(payload)
    }

    @Inject
    lateinit var appFeatures: IAppFeatures

    /**
     * Read only in handleBackPressed, where isMandatory decides who handles the back press.
     */
    private val payload: DepositLimitsPayload by getPayload()

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var currencyFormatter: ICurrencyFormatter

    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * Names DepositLimitsViewModel as the type of the viewModel that every observer, listener and
     * dialog action below talks to.
     */
    override val viewModelClass: KClass<DepositLimitsViewModel> = DepositLimitsViewModel::class

    /**
     * All view fields are assigned only in createUi. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentContainer: LinearLayout
    private lateinit var attentionAlertWidget: AlertWidget
    private lateinit var serviceAlertWidget: AlertWidget
    private lateinit var currentLimits: CurrentLimitsWidget
    private lateinit var nextLimitDates: NextLimitDatesWidget
    /**
     * Each limit period has a triple of fields: a switch, an input layout shown only while the
     * switch is on, and the money edit text inside it.
     */
    private lateinit var switchLimitsPerDay: SwitchCompat
    private lateinit var limitsPerDayIl: CustomTextInputLayout
    private lateinit var limitsPerDayEt: MonetaryInputEditText
    private lateinit var switchLimitsPerWeek: SwitchCompat
    private lateinit var limitsPerWeekIl: CustomTextInputLayout
    private lateinit var limitsPerWeekEt: MonetaryInputEditText
    private lateinit var switchLimitsPerMonth: SwitchCompat
    private lateinit var limitsPerMonthIl: CustomTextInputLayout
    private lateinit var limitsPerMonthEt: MonetaryInputEditText
    private lateinit var submitBtn: Button
    private lateinit var restrictionWidget: RestrictionWidgetContainer
    private lateinit var footerWidget: FooterWidget
    private lateinit var footerViewDelegate: FooterViewDelegate

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not by this inflate call.
        val rootView = inflater
            .inflate(R.layout.f_deposit_limits, container, false)

        contentContainer = rootView.findViewById(R.id.content_container)
        attentionAlertWidget = rootView.findViewById(R.id.attention_alert_widget)
        serviceAlertWidget = rootView.findViewById(R.id.service_alert_widget)
        currentLimits = rootView.findViewById(R.id.current_limits)
        nextLimitDates = rootView.findViewById(R.id.next_limits)
        switchLimitsPerDay = rootView.findViewById(R.id.limit_1_day_switch)
        limitsPerDayIl = rootView.findViewById(R.id.limit_1_day_il)
        limitsPerDayEt = rootView.findViewById(R.id.limit_1_day_et)
        switchLimitsPerWeek = rootView.findViewById(R.id.limit_7_days_switch)
        limitsPerWeekIl = rootView.findViewById(R.id.limit_7_days_il)
        limitsPerWeekEt = rootView.findViewById(R.id.limit_7_days_et)
        switchLimitsPerMonth = rootView.findViewById(R.id.limit_1_month_switch)
        limitsPerMonthIl = rootView.findViewById(R.id.limit_1_month_il)
        limitsPerMonthEt = rootView.findViewById(R.id.limit_1_month_et)
        submitBtn = rootView.findViewById(R.id.submit_btn)
        restrictionWidget = rootView.findViewById(R.id.restriction_widget)
        footerWidget = rootView.findViewById(R.id.footer_widget)
        // Built here rather than in setupUi because it needs the footerWidget bound just above. It
        // takes viewLifecycleOwner, so anything it observes is tied to the view's lifetime and not
        // to the fragment's.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel,
            footerWidget = footerWidget,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner
        )
        return rootView
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // Runs before ContentViewPaddingUpdater, which receives restrictionWidget as its only
        // bottom-dependent view. The content container's padding is therefore kept relative to
        // that widget. The updater instance is not stored.
        initRestrictionWidget()

        ContentViewPaddingUpdater(
            rootView = view,
            contentView = contentContainer,
            bottomDependentViews = listOf(restrictionWidget)
        )

        // Local helper applied to all three inputs. The hint is zero formatted by
        // currencyFormatter. Typed text is formatted with 0 to fracSize fraction digits in the
        // default locale. For example, with fracSize 2, 100 is shown without decimals and 100.5
        // keeps one decimal.
        fun initLimitsMonetaryInput(monetaryInput: MonetaryInputEditText) {
            monetaryInput.hint = currencyFormatter.format(0.0)

            val userCurrency = viewModel.userCurrency
            val fractionDigits = viewModel.fracSize

            val numberFormat = userCurrency.createNumberFormat(
                minFractionDigits = 0,
                maxFractionDigits = fractionDigits,
                locale = Locale.getDefault()
            )

            val format = MonetaryFormatSpecification(
                numberFormat
            )
            monetaryInput.setFormatSpecification(
                format
            )
        }

        initLimitsMonetaryInput(limitsPerDayEt)
        initLimitsMonetaryInput(limitsPerWeekEt)
        initLimitsMonetaryInput(limitsPerMonthEt)

        // Shared by both alert widgets. Shown sets the new alert content before making the widget
        // visible, so old content is never displayed. The isGone and isVisible checks skip
        // visibility writes that would change nothing.
        fun applyAlertState(widget: AlertWidget, state: AlertWidgetState) {
            when (state) {
                is AlertWidgetState.Hidden -> {
                    if (!widget.isGone) widget.visibility = View.GONE
                }

                is AlertWidgetState.Shown -> {
                    widget.setViewObject(state.alertVO)
                    if (!widget.isVisible) widget.visibility = View.VISIBLE
                }
            }
        }

        // The attention and service alerts are driven by separate LiveData streams but rendered by
        // the same helper.
        viewModel.attentionAlertState.observe(viewLifecycleOwner) { state ->
            applyAlertState(attentionAlertWidget, state)
        }

        viewModel.serviceAlertState.observe(viewLifecycleOwner) { state ->
            applyAlertState(serviceAlertWidget, state)
        }

        // The loading flag maps straight to the router's blocking progress dialog. Current limits
        // and next-limit dates each hide their widget when their list is empty.
        viewModel.isLoading.observe(viewLifecycleOwner, ::showLoading)
        viewModel.currentLimits.observe(viewLifecycleOwner, ::setCurrentLimits)
        viewModel.nextLimitsDates.observe(viewLifecycleOwner, ::setNextLimitsDates)

        // Local extension used by applyDepositLimit and by the weekly and monthly switch
        // listeners. It touches visibility only when the state actually changes.
        fun CustomTextInputLayout.setIlVisibility(checked: Boolean) {
            if (checked) {
                if (!isVisible) visibility = View.VISIBLE
            } else if (!isGone) {
                visibility = View.GONE
            }
        }

        // Copies one DepositLimit from the view model into its switch, input layout and edit text.
        // Once the switch listeners below are set, changing isChecked here to a different state
        // fires them. The same state is then sent back to toggleDepositLimitSwitch.
        fun applyDepositLimit(
            et: MonetaryInputEditText,
            switch: SwitchCompat,
            il: CustomTextInputLayout,
            limit: DepositLimit
        ) {
            switch.isChecked = limit.isChecked
            il.setIlVisibility(limit.isChecked)

            // Compares as Double and only rewrites the field when the view model's value differs.
            // Example: the user types 500, the value listener reports 500.0, and the observer
            // receives 500.0, so nothing is set. An empty field gives null, which never equals the
            // value, so it is filled from limit.value via its Double text.
            if (et.getValue()?.toDouble() != limit.value) {
                et.setValue(limit.value.toString().toBigDecimal())
            }
        }

        // The three observers differ only in which switch, layout and edit text they pass and in
        // which LiveData they watch: dailyLimit, weeklyLimit or monthyLimit.
        viewModel.dailyLimit.observe(viewLifecycleOwner) { limit ->
            applyDepositLimit(
                limitsPerDayEt,
                switchLimitsPerDay,
                limitsPerDayIl,
                limit
            )
        }

        viewModel.weeklyLimit.observe(viewLifecycleOwner) { limit ->
            applyDepositLimit(
                limitsPerWeekEt,
                switchLimitsPerWeek,
                limitsPerWeekIl,
                limit
            )
        }

        viewModel.monthyLimit.observe(viewLifecycleOwner) { limit ->
            applyDepositLimit(
                limitsPerMonthEt,
                switchLimitsPerMonth,
                limitsPerMonthIl,
                limit
            )
        }

        // The view model alone decides whether submit is possible. The fragment only mirrors that
        // into the button.
        viewModel.isSubmitEnabled.observe(
            viewLifecycleOwner,
            ::setSubmitEnabled
        )

        // The event carries no data. It only opens the confirmation dialog, whose primary button
        // calls setupDepositLimits.
        viewModel.openSureDialogEvent.observe(
            viewLifecycleOwner
        ) {
            showSessionLimitsSureDialog()
        }

        // Handled by handleCloseEvent, which either shows a dialog with a sign-out option or
        // navigates back.
        viewModel.depositLimitsCloseEvent.observe(
            viewLifecycleOwner,
            ::handleCloseEvent
        )

        viewModel.limitsUpdated.observe(viewLifecycleOwner, ::showLimitsUpdated)

        // Errors come as ErrorDialogState and are turned into a dismissible dialog by showError.
        viewModel.errorData.observe(viewLifecycleOwner, ::showError)

        // Each switch forwards its kind and new state to toggleDepositLimitSwitch. The buttonView
        // parameter is not used.
        switchLimitsPerDay.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.toggleDepositLimitSwitch(DepositLimitKind.DAILY, isChecked)
        }

        switchLimitsPerWeek.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.toggleDepositLimitSwitch(DepositLimitKind.WEEKLY, isChecked)
            // Shows or hides the weekly input right away, in addition to the weeklyLimit observer
            // applying the same state later.
            limitsPerWeekIl.setIlVisibility(isChecked)
        }

        switchLimitsPerMonth.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.toggleDepositLimitSwitch(DepositLimitKind.MONTHLY, isChecked)
            limitsPerMonthIl.setIlVisibility(isChecked)
        }

        // Each value listener forwards only non-null values, converted to Double, tagged with its
        // DepositLimitKind. A null value is dropped, so the view model keeps the last value it
        // received for that kind.
        limitsPerDayEt.setValueListener { newValue ->
            if (newValue != null) {
                viewModel.updateDepositLimitsValue(DepositLimitKind.DAILY, newValue.toDouble())
            }
        }

        limitsPerWeekEt.setValueListener { newValue ->
            if (newValue != null) {
                viewModel.updateDepositLimitsValue(DepositLimitKind.WEEKLY, newValue.toDouble())
            }
        }

        limitsPerMonthEt.setValueListener { newValue ->
            if (newValue != null) {
                viewModel.updateDepositLimitsValue(DepositLimitKind.MONTHLY, newValue.toDouble())
            }
        }

        // Submitting does not call setupDepositLimits directly. That call is made only from the
        // confirmation dialog in showSessionLimitsSureDialog.
        submitBtn.setOnClickListener { viewModel.submit() }
    }

    override fun handleBackPressed(): Boolean {
        // When the payload is mandatory, the view model gets the back press and returning true
        // consumes it, so default back navigation does not run. Otherwise the inherited behaviour
        // decides.
        return if (payload.isMandatory) {
            viewModel.handleBackPressed()
            true
        } else {
            super.handleBackPressed()
        }
    }

    // region ---- View actions

    override fun getHeaderTopMargin(): Int {
        // The negative status-bar height pulls the header up by exactly that amount, so it extends
        // behind the status bar.
        return -requireContext().getStatusBarHeight()
    }

    override fun toolbarParams(): ToolbarParams {
        // The useBettingTermsV2 feature flag picks between two title resources. The rest of the
        // toolbar uses ToolbarParams defaults.
        val screenName = if (appFeatures.useBettingTermsV2)
            IStringVO.Resource(R.string.section_deposit_limits_2)
        else IStringVO.Resource(R.string.section_deposit_limits)

        return ToolbarParams(
            title = screenName
        )
    }

    /**
     * ShowDialog builds its title and message from the event. Its primary button is given no
     * action, and its secondary button calls viewModel.logout. Close simply pops the screen with
     * router.back.
     */
    private fun handleCloseEvent(event: DepositLimitsCloseEvent) {
        when (event) {
            is DepositLimitsCloseEvent.ShowDialog -> {
                val config = DialogContentConfig.Builder().apply {
                    setTitle(event.title)
                    addPrimaryButton(IStringVO.Resource(R.string.deposit_limits_sure_action))
                    addSecondaryButton(IStringVO.Resource(R.string.action_sign_out)) {
                        viewModel.logout()
                    }
                }.build()
                router.obtainDialog(
                    SimpleMessageContentCreator(
                        message = event.description,
                        config = config
                    )
                ).show()
            }

            is DepositLimitsCloseEvent.Close -> {
                router.back()
            }
        }

    }

    /**
     * Deposit restrictions (LimitationsUtil.isLimitationShownForDeposit) are opened as a modal; the
     * widget shows the limitations meant for the bottom sticky.
     */
    private fun initRestrictionWidget() {
        // Registers the deposit predicate with the router and a modal screen role, so matching
        // restrictions open as a modal.
        restrictionAgent.setup(
            restrictionPredicate = LimitationsUtil::isLimitationShownForDeposit,
            router = router,
            role = ScreenRole.Modal()
        )

        // shouldShowRestriction always returns true, so only DepositLimitsRestrictionFilter
        // decides what the bottom widget shows.
        restrictionAgent.setupRestrictionWidget(
            container = restrictionWidget,
            limitationStateFilter = DepositLimitsRestrictionFilter(LimitationsUtil),
            shouldShowRestriction = { true }
        )
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) router.showBlockingProgressDialog()
        else router.hideBlockingProgressDialog()
    }

    private fun setCurrentLimits(currentLimitsVO: CurrentLimitsVO) {
        // The state is handed to the widget even when its list is empty. Visibility is decided
        // afterwards from the list alone.
        currentLimits.acceptState(currentLimitsVO)

        if (currentLimitsVO.limits.isNotEmpty()) {
            if (!currentLimits.isVisible) currentLimits.visibility = View.VISIBLE
        } else if (!currentLimits.isGone) {
            currentLimits.visibility = View.GONE
        }
    }

    private fun setNextLimitsDates(nextLimitDatesVO: NextLimitDatesVO) {
        // Same pattern as setCurrentLimits: accept the state first, then show the widget only
        // while limits is non-empty.
        nextLimitDates.acceptState(nextLimitDatesVO)

        if (nextLimitDatesVO.limits.isNotEmpty()) {
            if (!nextLimitDates.isVisible) nextLimitDates.visibility = View.VISIBLE
        } else if (!nextLimitDates.isGone) {
            nextLimitDates.visibility = View.GONE
        }
    }

    private fun setSubmitEnabled(isEnabled: Boolean) {
        submitBtn.isEnabled = isEnabled
    }

    /**
     * The primary button is the only place in this fragment that calls setupDepositLimits. The
     * secondary cancel button is given no action.
     */
    private fun showSessionLimitsSureDialog() {
        val config = DialogContentConfig.Builder().apply {
            setTitle(IStringVO.Resource(R.string.deposit_limits_sure_title))
            addPrimaryButton(IStringVO.Resource(R.string.deposit_limits_sure_action)) {
                viewModel.setupDepositLimits()
            }
            addSecondaryButton(IStringVO.Resource(R.string.action_cancel))
        }.build()
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.deposit_limits_sure_message),
                config = config
            )
        ).show()
    }

    private fun showLimitsUpdated(event: LimitsUpdatedEvent) {
        // A fresh LimitsUpdatedWidget is built for every event, using requireContext, so the
        // fragment must be attached when the event arrives.
        val widget = LimitsUpdatedWidget(requireContext()).apply {
            acceptState(event.limits)
        }
        val config = DialogContentConfig.Builder().apply {
            setTitle(IStringVO.Resource(R.string.deposit_limits_updated))
            addSimpleDismissButton(IStringVO.Resource(R.string.general_close))
        }.build()
        router.obtainDialog(
            CustomViewContentCreator(
                customView = widget,
                contentConfig = config
            )
        ).show()
    }

    private fun showError(errorDialogState: ErrorDialogState) {
        when (errorDialogState) {
            is ErrorDialogState.UnknownError -> {
                // For unknown errors, the description is resolved from errorData with the current
                // context and wrapped as plain text under a generic error title.
                val message = IStringVO.Plain(
                    errorDialogState.errorData
                        .getUiDescription(requireContext())
                )
                val config = DialogContentConfig.Builder().apply {
                    setTitle(IStringVO.Resource(R.string.err))
                    addSimpleDismissButton(IStringVO.Resource(R.string.general_close))
                }.build()
                router.obtainDialog(
                    SimpleMessageContentCreator(
                        message = message,
                        config = config
                    )
                ).show()
            }

            is ErrorDialogState.HandledError -> {
                // Handled errors already carry their own title and description, so both are passed
                // through unchanged.
                val config = DialogContentConfig.Builder().apply {
                    setTitle(errorDialogState.title)
                    addSimpleDismissButton(IStringVO.Resource(R.string.general_close))
                }.build()
                router.obtainDialog(
                    SimpleMessageContentCreator(
                        message = errorDialogState.description,
                        config = config
                    )
                ).show()
            }
        }
    }

    // endregion
}
