/*
 * Shows and edits session limits: a reminder (soft) limit and daily, weekly and monthly hard
 * limits, each bound to a switch. The view model's LiveData drives the switches, the progress and
 * next-limit widgets, the loading state, the service alert and the dialogs. Switch taps go back to
 * the view model as checked-state changes. A long value read from a back-stack bundle is handed to
 * setProcessingLimit. createUi must run before setupUi, because setupUi reads the lateinit views
 * that createUi binds.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import com.solrerix.ui.core.common.ext.getStatusBarHeight
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.impl.fon.ui.ContentViewPaddingUpdater
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.uikit.widgets.alert.AlertWidget
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.core.widget.SwitchButton
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.responsiblegaming.api.ui.data.SessionLimitsPayload
import com.meldalor.responsiblegaming.commons.domain.SessionLimitState
import com.meldalor.responsiblegaming.commons.domain.SessionLimitType
import com.meldalor.responsiblegaming.commons.fon.R
import com.meldalor.responsiblegaming.commons.fon.ui.models.AlertWidgetState
import com.meldalor.responsiblegaming.commons.fon.ui.models.LimitTypeCheckedState
import com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.SessionLimitsViewModel
import com.meldalor.responsiblegaming.commons.fon.ui.widget.LimitProgressVO
import com.meldalor.responsiblegaming.commons.fon.ui.widget.SessionLimitsAllProgressesWidget
import com.meldalor.responsiblegaming.commons.fon.ui.widget.SessionNextLimitsWidget
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.timepicker.api.ui.data.TimePickerPayload

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.reflect.KClass

@AndroidEntryPoint
class SessionLimitsFragment : Hilt_SessionLimitsFragment() {

    /**
     * All of these are assigned in createUi. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentContainer: LinearLayout
    private lateinit var limitsBtn: View
    private lateinit var reminderSb: SwitchButton
    private lateinit var dailySb: SwitchButton
    private lateinit var weeklySb: SwitchButton
    private lateinit var monthlySb: SwitchButton
    private lateinit var divider: View
    private lateinit var limitsProgresses: SessionLimitsAllProgressesWidget
    private lateinit var nextLimits: SessionNextLimitsWidget
    private lateinit var restrictionWidget: RestrictionWidgetContainer
    private lateinit var footerWidget: FooterWidget
    private lateinit var serviceAlertWidget: AlertWidget

    /**
     * Stays null until setupUi fills it. The sure dialog's cancel action looks up the switch to
     * revert by limit type here.
     */
    private var limitsToSwitchersMap: Map<SessionLimitType, SwitchButton>? = null

    private var footerViewDelegate: IFooterViewDelegate? = null

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var intentHandler: IIntentHandler

    override val viewModelClass: KClass<SessionLimitsViewModel>
        get() = SessionLimitsViewModel::class

    override fun toolbarParams() = ToolbarParams(
        IStringVO.Resource(R.string.session_limits)
    )

    /**
     * Negates the status bar height, so a 24-pixel status bar gives a margin of -24.
     */
    override fun getHeaderTopMargin() = -requireContext().getStatusBarHeight()

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so inflate returns the layout root and does not add it to the
        // container.
        val v = inflater.inflate(R.layout.f_session_limits, container, false)
        contentContainer = v.findViewById(R.id.content_container)
        limitsBtn = v.findViewById(R.id.limits_btn)
        reminderSb = v.findViewById(R.id.reminder_sb)
        dailySb = v.findViewById(R.id.daily_sb)
        weeklySb = v.findViewById(R.id.weekly_sb)
        monthlySb = v.findViewById(R.id.monthly_sb)
        divider = v.findViewById(R.id.divider)
        limitsProgresses = v.findViewById(R.id.limits_progresses)
        nextLimits = v.findViewById(R.id.next_limits)
        restrictionWidget = v.findViewById(R.id.restriction_widget)
        footerWidget = v.findViewById(R.id.footer_widget)
        serviceAlertWidget = v.findViewById(R.id.service_alert_widget)
        return v
    }

    /**
     * The restriction widget is set up before ContentViewPaddingUpdater receives it. The switch
     * listeners are installed before the state observers below start pushing values into the
     * switches.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        initRestrictionWidget()
        ContentViewPaddingUpdater(view, contentContainer, listOf(restrictionWidget))

        limitsBtn.setOnClickListener { showLimitsInfoDialog() }
        // Each switch gets the same LiveData that is observed for it further down, so its
        // listeners compare against the state currently shown.
        setupSwitchButton(reminderSb, SessionLimitType.Soft, viewModel.reminderLimitState)
        setupSwitchButton(dailySb, SessionLimitType.Hard.Daily, viewModel.dailyLimitState)
        setupSwitchButton(weeklySb, SessionLimitType.Hard.Weekly, viewModel.weeklyLimitState)
        setupSwitchButton(monthlySb, SessionLimitType.Hard.Monthly, viewModel.monthlyLimitState)

        // The keys must match the limit types given to setupSwitchButton above, or cancel would
        // revert the wrong switch or none.
        limitsToSwitchersMap = mapOf(
            SessionLimitType.Soft to reminderSb,
            SessionLimitType.Hard.Daily to dailySb,
            SessionLimitType.Hard.Weekly to weeklySb,
            SessionLimitType.Hard.Monthly to monthlySb,
        )

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed even if
        // the fragment lives on.
        viewModel.openTimePickerEvent.observe(viewLifecycleOwner) {
            handleOpenTimePickerEvent(it)
        }
        viewModel.openSureDialogEvent.observe(viewLifecycleOwner) {
            showSessionLimitsSureDialog(it)
        }
        // When a state arrives, the switch's isChecked is set to its isEnabled. The checked
        // listener then sees the value equal to state.value and does not report it again.
        viewModel.reminderLimitState.observe(viewLifecycleOwner) {
            updateSwitchButton(reminderSb, it)
        }
        viewModel.dailyLimitState.observe(viewLifecycleOwner) {
            updateSwitchButton(dailySb, it)
        }
        viewModel.weeklyLimitState.observe(viewLifecycleOwner) {
            updateSwitchButton(weeklySb, it)
        }
        viewModel.monthlyLimitState.observe(viewLifecycleOwner) {
            updateSwitchButton(monthlySb, it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            showLoading(it)
        }
        viewModel.nextHardSessionLimits.observe(viewLifecycleOwner) {
            handleSessionNextLimits(it)
        }
        viewModel.hardSessionLimitProgresses.observe(viewLifecycleOwner) {
            handleSessionLimitsProgresses(it)
        }
        viewModel.errorData.observe(viewLifecycleOwner) {
            showError(it)
        }
        viewModel.showLimitsMustBeSetWarningEvent.observe(viewLifecycleOwner) {
            showLimitsMustBeSetWarning()
        }

        // The footer delegate gets viewLifecycleOwner too, so its own observation is tied to this
        // view.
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
        // Visibility is written only when it differs from the target value.
        viewModel.serviceAlertState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AlertWidgetState.Hidden -> {
                    if (!serviceAlertWidget.isGone) {
                        serviceAlertWidget.visibility = View.GONE
                    }
                }
                is AlertWidgetState.Shown -> {
                    // The alert content is set before the widget is made visible, so it never
                    // appears with stale content.
                    serviceAlertWidget.setViewObject(state.alertVO)
                    if (!serviceAlertWidget.isVisible) {
                        serviceAlertWidget.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun handleBackstackMessage(bundle: Bundle) {
        // A bundle without the key yields 0L, and setProcessingLimit is then called with 0.
        bundle.getLong("time_picker_result_key", 0L).let { newLimit ->
            viewModel.setProcessingLimit(newLimit)
        }
    }

    private fun showLimitsInfoDialog() {
        // An informational dialog whose only button dismisses it.
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.session_limits_info),
                config = DialogContentConfig.Builder()
                    .apply {
                        addSimpleDismissButton()
                    }
                    .build()
            )
        ).show()
    }

    private fun initRestrictionWidget() {
        // Only restrictions shown in the bottom sticky are handled, shown in a modal screen role.
        restrictionAgent.setup(
            LimitationsUtil::isLimitationShownInBottomSticky,
            router,
            ScreenRole.Modal()
        )
        // The trailing lambda always returns true.
        restrictionAgent.setupRestrictionWidget(
            restrictionWidget,
            SessionLimitsRestrictionFilter(LimitationsUtil),
            { true }
        )
    }

    /**
     * state.isChecked is the value the user asked for. Confirming calls setupSessionLimit when it
     * is true and disableSessionLimit when it is false.
     */
    private fun showSessionLimitsSureDialog(state: LimitTypeCheckedState) {
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.session_limits_sure_message),
                config = DialogContentConfig.Builder()
                    .apply {
                        setTitle(IStringVO.Resource(R.string.session_limits_sure_title))
                        addPrimaryButton(
                            text = IStringVO.Resource(R.string.session_limits_sure_action),
                            onClick = { if (state.isChecked) viewModel.setupSessionLimit() else viewModel.disableSessionLimit() }
                        )
                        // Cancelling reverts the switch to its previous position
                        addSecondaryButton(
                            text = IStringVO.Resource(R.string.action_cancel),
                            onClick = {
                                limitsToSwitchersMap?.get(state.limitType)?.let {
                                    // Cancel restores the switch to the state it had before the
                                    // tap: state.isChecked is the requested value, so its negation
                                    // is the previous one. The map lookup is null-safe because the
                                    // map is only filled in setupUi.
                                    it.isChecked = !state.isChecked
                                }
                            }
                        )
                    }
                    .build()
            )
        ).show()
    }

    /**
     * The state's value is read each time a listener runs, not captured once, so the comparisons
     * use the latest state.
     */
    private fun setupSwitchButton(sb: SwitchButton, limit: SessionLimitType, state: LiveData<SessionLimitState>) {
        // The switch shows the view model's state alone: a checked state of its own, restored with
        // the view on the return from the time picker, would reach the listeners below.
        sb.isSaveEnabled = false
        sb.setOnClickListener {
            // A click forces the switch on and reports true once, whatever its state before the
            // click: the checked listener below reports it when the switch turns on against the
            // view model's state, else it is reported here. Turning a limit off therefore goes
            // through the view model, which can answer with the sure dialog, and not through a
            // plain toggle.
            val reportedByListener = !sb.isChecked && state.value?.isEnabled != true
            sb.isChecked = true
            if (!reportedByListener) viewModel.setCheckedSessionLimitType(limit, true)
        }
        // This also fires when code sets isChecked, as updateSwitchButton and the cancel action
        // do. The view model may therefore get the same value more than once for one limit type.
        // A value that only shows the view model's state again is not reported.
        sb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != state.value?.isEnabled) viewModel.setCheckedSessionLimitType(limit, isChecked)
        }
    }

    private fun handleOpenTimePickerEvent(maxHours: Int) {
        // maxHours is passed unchanged in the picker payload.
        router.openScreen(
            TimePickerPayload(maxHours)
        )
    }

    /**
     * Each true shows the blocking progress dialog and each false hides it, so the calls track the
     * isLoading value one to one.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            router.showBlockingProgressDialog()
        } else {
            router.hideBlockingProgressDialog()
        }
    }

    /**
     * The widget is shown whenever the map has any entry, null values included. For example,
     * {Daily: null} still shows the progress widget.
     */
    private fun handleSessionLimitsProgresses(state: Map<SessionLimitType.Hard, LimitProgressVO?>) {
        limitsProgresses.acceptState(state)
        limitsProgresses.run {
            if (state.values.isNotEmpty()) {
                if (!isVisible) {
                    visibility = View.VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = View.GONE
                }
            }
        }
        // The divider follows the progress widget's visibility. It must run after the block above,
        // because it reads the visibility just set there.
        divider.run {
            if (limitsProgresses.isVisible) {
                if (!isVisible) {
                   visibility = View.VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Unlike the progress widget, this one is shown only if at least one value is non-null. For
     * example, {Daily: null} hides it.
     */
    private fun handleSessionNextLimits(state: Map<SessionLimitType.Hard, IStringVO?>) {
        nextLimits.acceptState(state)
        nextLimits.run {
            if (state.values.filterNotNull().isNotEmpty()) {
                if (!isVisible) {
                    visibility = View.VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun updateSwitchButton(sb: SwitchButton, state: SessionLimitState) {
        // Setting isChecked fires the checked listener from setupSwitchButton. The value equals
        // state.value's isEnabled, so it is not reported.
        sb.isChecked = state.isEnabled
        // The subtext appears only for an enabled limit. A null description, or a disabled limit,
        // clears it.
        sb.setSubText(if (state.isEnabled) state.description?.get(requireContext()) else null)
    }

    /**
     * The error's UI description is resolved to plain text before the dialog is built. The only
     * button closes the dialog.
     */
    private fun showError(errorData: IErrorData) {
        router.obtainDialog(
            SimpleErrorWithContactsContentCreator(
                context = requireContext(),
                message = IStringVO.Plain(errorData.getUiDescription(requireContext())),
                config = DialogContentConfig.Builder()
                    .apply {
                        setTitle(IStringVO.Resource(R.string.err))
                        addSimpleDismissButton(IStringVO.Resource(R.string.general_close))
                    }
                    .build()
            )
        ).show()
    }

    /**
     * Only a title and a message are configured here; no buttons are added.
     */
    private fun showLimitsMustBeSetWarning() {
        router.obtainDialog(
            dialogCreator = SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.limits_must_be_set_description),
                config = DialogContentConfig.Builder()
                    .apply {
                        setTitle(IStringVO.Resource(R.string.limits_must_be_set_caption))
                    }
                    .build()
            )
        ).show()
    }

    companion object {
        /**
         * The payload is stored in the arguments under the key "payload", so any code reading the
         * arguments must use that same key.
         */
        fun instantiate(payload: SessionLimitsPayload) =
            SessionLimitsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
    }
}
