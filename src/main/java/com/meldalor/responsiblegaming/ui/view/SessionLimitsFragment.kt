/*
 * Drives the session-limits screen, where one switch each controls a soft reminder and the daily,
 * weekly and monthly hard limits. Views are bound in createUi and wired in setupUi, so createUi
 * must run first. Each toggle reports its limit type and checked flag to the view model, whose
 * events open a time picker or a confirmation dialog. The picked time returns through
 * onBackstackMessageReceived, and confirming the dialog calls setupSessionLimit. View-model
 * LiveData then update the switches, the blocking loader, the progress and next-limit widgets, and
 * the error dialog.
 */
package com.meldalor.responsiblegaming.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.SwitchButton
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.responsiblegaming.domain.SessionLimitProgressState
import com.meldalor.responsiblegaming.domain.SessionLimitState
import com.meldalor.responsiblegaming.domain.SessionLimitType
import com.meldalor.responsiblegaming.ui.data.SessionLimitsPayload
import com.meldalor.responsiblegaming.ui.viewmodel.ISessionLimitsViewModel
import com.meldalor.responsiblegaming.ui.widget.SessionLimitsAllProgressesWidget
import com.meldalor.responsiblegaming.ui.widget.SessionNextLimitsWidget
import com.meldalor.timepicker.ui.data.TimePickerPayload

@Suppress("TooManyFunctions")
class SessionLimitsFragment : BaseFragment<ISessionLimitsViewModel>() {

	companion object {
		/**
		 * Stores the payload in the arguments under the "payload" key, so anything reading it back
		 * must use that same key.
		 */
		fun instantiate(payload: SessionLimitsPayload): SessionLimitsFragment {
			return SessionLimitsFragment().apply {
				arguments = Bundle().apply {
					putParcelable("payload", payload)
				}
			}
		}
	}

	override fun toolbarParams(): ToolbarParams {
		return ToolbarParams(
			StringVO.Resource(R.string.session_limits)
		)
	}

	/**
	 * These lateinit views are assigned only in createUi, so touching any of them before that
	 * throws UninitializedPropertyAccessException.
	 */
	private lateinit var limitsBtn: View
	private lateinit var reminderSb: SwitchButton
	private lateinit var dailySb: SwitchButton
	private lateinit var weeklySb: SwitchButton
	private lateinit var monthlySb: SwitchButton
	private lateinit var divider: View
	private lateinit var limitsProgresses: SessionLimitsAllProgressesWidget
	private lateinit var nextLimits: SessionNextLimitsWidget

	override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.f_session_limits, container, false)
		with(view) {
			limitsBtn = findViewById(R.id.limits_btn)
			reminderSb = findViewById(R.id.reminder_sb)
			dailySb = findViewById(R.id.daily_sb)
			weeklySb = findViewById(R.id.weekly_sb)
			monthlySb = findViewById(R.id.monthly_sb)
			divider = findViewById(R.id.divider)
			limitsProgresses = findViewById(R.id.limits_progresses)
			nextLimits = findViewById(R.id.next_limits)
		}
		return view
	}

	override fun setupUi(view: View, savedInstanceState: Bundle?) {
		limitsBtn.setOnClickListener {
			showLimitsInfoDialog()
		}
		setupSwitchButton(reminderSb, SessionLimitType.Soft)
		setupSwitchButton(dailySb, SessionLimitType.Hard.Daily)
		setupSwitchButton(weeklySb, SessionLimitType.Hard.Weekly)
		setupSwitchButton(monthlySb, SessionLimitType.Hard.Monthly)

		// Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
		// are registered again each time setupUi runs for a new view.
		viewModel.openTimePickerEvent.observe(viewLifecycleOwner, ::handleOpenTimePickerEvent)
		viewModel.openSureDialogEvent.observe(viewLifecycleOwner) { showSessionLimitsSureDialog() }
		viewModel.reminderLimitState.observe(viewLifecycleOwner) { state -> updateSwitchButton(reminderSb, state) }
		viewModel.dailyLimitState.observe(viewLifecycleOwner) { state -> updateSwitchButton(dailySb, state) }
		viewModel.weeklyLimitState.observe(viewLifecycleOwner) { state -> updateSwitchButton(weeklySb, state) }
		viewModel.monthlyLimitState.observe(viewLifecycleOwner) { state -> updateSwitchButton(monthlySb, state) }
		viewModel.isLoading.observe(viewLifecycleOwner, ::showLoading)
		viewModel.nextHardSessionLimits.observe(viewLifecycleOwner, ::handleSessionNextLimits)
		viewModel.hardSessionLimitProgresses.observe(viewLifecycleOwner, ::handleSessionLimitsProgresses)
		viewModel.errorData.observe(viewLifecycleOwner, ::showError)
	}

	override fun onBackstackMessageReceived(bundle: Bundle) {
		// A bundle without the key yields 0L, and that zero is still passed on to
		// setProcessingLimit.
		val passedTime = bundle.getLong("time_picker_result_key", 0L)
		viewModel.setProcessingLimit(passedTime)
	}

	private fun showLimitsInfoDialog() {
		router.obtainDialog(
			SimpleMessageContentCreator(
				StringVO.Resource(R.string.session_limits_info),
				config = DialogContentConfig.Builder().apply {
					addSimpleDismissButton()
				}.build()
			)
		).show()
	}

	private fun showSessionLimitsSureDialog() {
		router.obtainDialog(
			SimpleMessageContentCreator(
				StringVO.Resource(R.string.session_limits_sure_message),
				config = DialogContentConfig.Builder().apply {
					setTitle(StringVO.Resource(R.string.session_limits_sure_title))
					// Only the primary button applies the limit, through setupSessionLimit, while
					// the secondary button just closes the dialog.
					addPrimaryButton(StringVO.Resource(R.string.session_limits_sure_action)) { viewModel.setupSessionLimit() }
					addSecondaryButton(StringVO.Resource(R.string.action_cancel))
				}.build()
			)
		).show()
	}

	/**
	 * Each switch captures its own limit type, so checking the weekly switch reports (Hard.Weekly,
	 * true) to the view model.
	 */
	private fun setupSwitchButton(sb: SwitchButton, limit: SessionLimitType) {
		sb.setOnCheckedChangeListener { _, isChecked ->
			viewModel.setCheckedSessionLimitType(limit, isChecked)
		}
	}

	private fun handleOpenTimePickerEvent(maxHours: Int) {
		router.openScreen(TimePickerPayload(maxHours))
	}

	/**
	 * A blocking progress dialog is shown while true and hidden while false, so the screen cannot
	 * be used during a load.
	 */
	private fun showLoading(isLoading: Boolean) {
		if (isLoading) {
			router.showBlockingProgressDialog()
		} else {
			router.hideBlockingProgressDialog()
		}
	}

	/**
	 * The block is shown when the map has any entries, even null ones, so {Daily: null} makes it
	 * visible. The visibility checks skip assignments that would not change anything.
	 */
	private fun handleSessionLimitsProgresses(state: Map<SessionLimitType.Hard, SessionLimitProgressState?>) {
		limitsProgresses.acceptState(state)
		if (state.values.isNotEmpty()) {
			if (!limitsProgresses.isVisible) {
				limitsProgresses.visibility = View.VISIBLE
			}
		} else if (!limitsProgresses.isGone) {
			limitsProgresses.visibility = View.GONE
		}
		// The divider is shown only while the progresses block is hidden
		if (!limitsProgresses.isVisible) {
			if (!divider.isVisible) {
				divider.visibility = View.VISIBLE
			}
		} else if (!divider.isGone) {
			divider.visibility = View.GONE
		}
	}

	private fun handleSessionNextLimits(state: Map<SessionLimitType.Hard, StringVO?>) {
		nextLimits.acceptState(state)
		// Unlike the progress block, null values are dropped first, so {Daily: null, Weekly: null}
		// hides this widget.
		if (state.values.filterNotNull().isNotEmpty()) {
			if (!nextLimits.isVisible) {
				nextLimits.visibility = View.VISIBLE
			}
		} else if (!nextLimits.isGone) {
			nextLimits.visibility = View.GONE
		}
	}

	private fun updateSwitchButton(sb: SwitchButton, state: SessionLimitState) {
		sb.isChecked = state.isEnabled
		// The subtext is shown only for an enabled limit, and a disabled limit or a null
		// description clears it.
		sb.setSubText(if (state.isEnabled) state.description?.get(requireContext()) else null)
	}

	/**
	 * The description is resolved to plain text right away with the current context, and the
	 * dialog gets an error title and a close button.
	 */
	private fun showError(errorData: ErrorData) {
		router.obtainDialog(
			SimpleErrorWithContactsContentCreator(
				requireContext(),
				StringVO.Plain(errorData.getUiDescription(requireContext())),
				DialogContentConfig.Builder().apply {
					setTitle(StringVO.Resource(R.string.err))
					addSimpleDismissButton(StringVO.Resource(R.string.general_close))
				}.build()
			)
		).show()
	}
}
