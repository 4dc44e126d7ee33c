/*
 * Runs a deposit limits form with day, week and month monetary inputs, each shown only while its
 * switch is on. Switch changes, typed amounts and the submit tap go to the view model, and the
 * submit button's enabled flag follows the view model's isSubmitEnabled. createUi assigns the
 * lateinit view fields, and setupUi and updateState read them, so createUi has to run first. On
 * each state update the inputs are filled from the view model's current limits and an upcoming
 * limits block is shown if the view model has one. hasPreviousState is shared between updateState
 * and setupLimits to tell the first fill from later ones.
 */
package com.meldalor.process.android.depositlimits.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.visibleOrGone
import com.solrerix.ui.core.common.ext.setHtmlText
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.impl.fon.ui.widget.inputlayout.CustomTextInputLayout
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.monetary.textwatcher.MonetaryFormatSpecification
import com.meldalor.core.widget.inputlayout.edittext.MonetaryInputEditText
import com.meldalor.process.android.R
import com.meldalor.process.android.depositlimits.data.DepositLimitsRange
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.android.depositlimits.ui.viewmodel.IDepositLimitsCreateProcessViewModel

import javax.inject.Inject

class DepositLimitsCreateProcessFragment :
    BaseDepositLimitsPageFragment<IDepositLimitsCreateProcessViewModel, DepositLimitsViewState.CreateProcessViewState>() {

    @Inject
    lateinit var currencyFormatter: ICurrencyFormatter

    @Inject
    lateinit var localeManager: ILocaleManager

    override val tagIsUsedForAnalytics = true

    private lateinit var limitsPerDayIl: CustomTextInputLayout
    private lateinit var limitsPerWeekIl: CustomTextInputLayout
    private lateinit var limitsPerMonthIl: CustomTextInputLayout

    private lateinit var nextLimitsContainer: View
    private lateinit var nextLimitsStartDate: TextView
    private lateinit var nextDayLimitTv: TextView
    private lateinit var nextWeekLimitTv: TextView
    private lateinit var nextMonthLimitTv: TextView

    private lateinit var limitsPerDayEt: MonetaryInputEditText
    private lateinit var limitsPerWeekEt: MonetaryInputEditText
    private lateinit var limitsPerMonthEt: MonetaryInputEditText

    private lateinit var submitBtn: Button
    private lateinit var switchLimitsPerDay: SwitchCompat
    private lateinit var switchLimitsPerWeek: SwitchCompat
    private lateinit var switchLimitsPerMonth: SwitchCompat

    /**
     * Stays false until the first updateState finishes, so only the first fill of the switches
     * skips their toggle animation.
     */
    private var hasPreviousState = false

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.f_deposit_limits_create_process, container, false).apply {
        switchLimitsPerDay = findViewById(R.id.limit_1_day_switch)
        limitsPerDayIl = findViewById(R.id.limit_1_day_il)
        limitsPerDayEt = findViewById(R.id.limit_1_day_et)

        switchLimitsPerWeek = findViewById(R.id.limit_7_days_switch)
        limitsPerWeekIl = findViewById(R.id.limit_7_days_il)
        limitsPerWeekEt = findViewById(R.id.limit_7_days_et)

        switchLimitsPerMonth = findViewById(R.id.limit_1_month_switch)
        limitsPerMonthIl = findViewById(R.id.limit_1_month_il)
        limitsPerMonthEt = findViewById(R.id.limit_1_month_et)

        submitBtn = findViewById(R.id.submit_btn)

        nextLimitsContainer = findViewById(R.id.next_limits_container)
        nextLimitsStartDate = findViewById(R.id.next_limits_start_date)

        nextDayLimitTv = findViewById(R.id.next_day_limit)
        nextWeekLimitTv = findViewById(R.id.next_week_limit)
        nextMonthLimitTv = findViewById(R.id.next_month_limit)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Each input gets a zero-amount hint and a number format before its value listener is
        // attached.
        initLimitsMonetaryInput(limitsPerDayEt)
        initLimitsMonetaryInput(limitsPerWeekEt)
        initLimitsMonetaryInput(limitsPerMonthEt)

        // All three input layouts start hidden, so an amount can only be entered after its switch
        // is turned on.
        limitsPerDayEt.setupMoneyInput(limitsPerDayIl, DepositLimitsRange.DAY)
        limitsPerWeekEt.setupMoneyInput(limitsPerWeekIl, DepositLimitsRange.WEEK)
        limitsPerMonthEt.setupMoneyInput(limitsPerMonthIl, DepositLimitsRange.MONTH)

        // The listener fires only on an actual change, including the programmatic isChecked = true
        // in setupLimits, so prefilled limits also reach the view model and reveal their input.
        switchLimitsPerDay.setOnCheckedChangeListener { _, checked ->
            viewModel.toggleDepositLimitsSwitch(checked, DepositLimitsRange.DAY)
            limitsPerDayIl.visibleOrGone { checked }
        }

        switchLimitsPerWeek.setOnCheckedChangeListener { _, checked ->
            viewModel.toggleDepositLimitsSwitch(checked, DepositLimitsRange.WEEK)
            limitsPerWeekIl.visibleOrGone { checked }
        }

        switchLimitsPerMonth.setOnCheckedChangeListener { _, checked ->
            viewModel.toggleDepositLimitsSwitch(checked, DepositLimitsRange.MONTH)
            limitsPerMonthIl.visibleOrGone { checked }
        }

        submitBtn.setOnClickListener {
            // Closes the soft keyboard before submitting.
            requireActivity().hideKeyboard()
            viewModel.submit()
        }

        // Observing with viewLifecycleOwner ties the observer to the view's lifetime, so the
        // button is not touched after the view is destroyed.
        viewModel.isSubmitEnabled.observe(viewLifecycleOwner, { isEnabled ->
            submitBtn.isEnabled = isEnabled
        })
    }

    /**
     * The form is filled from the view model's properties; the flag is set afterwards so this
     * first call still counts as the initial fill.
     */
    override fun updateState(state: DepositLimitsViewState.CreateProcessViewState) {
        setupLimits()
        setupNextLimits()
        hasPreviousState = true
    }

    private fun initLimitsMonetaryInput(monetaryInput: MonetaryInputEditText) {
        // The hint shows a zero amount in the formatter's currency style.
        monetaryInput.setHint(currencyFormatter.format(0.0))

        // The typing format is built from the user's currency, the view model's fraction size and
        // the current locale.
        monetaryInput.setFormatSpecification(
            MonetaryFormatSpecification(
                viewModel.userCurrency.createNumberFormat(
                    0,
                    viewModel.fracSize,
                    true,
                    localeManager.locale
                )
            )
        )
    }

    private fun setupLimits() {
        // A null currentLimits leaves the form untouched, and a null limit for one range never
        // turns its switch off, so earlier values stay.
        viewModel.currentLimits?.let { limits ->
            limits.limit1Day?.let {
                switchLimitsPerDay.isChecked = true
                limitsPerDayEt.setValue(it)
                // Moves the switch straight to its checked look without animating, but only on the
                // first fill.
                if (!hasPreviousState) switchLimitsPerDay.jumpDrawablesToCurrentState()
            }
            limits.limit7Days?.let {
                switchLimitsPerWeek.isChecked = true
                limitsPerWeekEt.setValue(it)
                if (!hasPreviousState) switchLimitsPerWeek.jumpDrawablesToCurrentState()
            }
            limits.limit1Month?.let {
                switchLimitsPerMonth.isChecked = true
                limitsPerMonthEt.setValue(it)
                if (!hasPreviousState) switchLimitsPerMonth.jumpDrawablesToCurrentState()
            }
        }
    }

    private fun setupNextLimits() {
        // The container is only ever made visible here; a null upcoming block never hides it
        // again.
        viewModel.nextLimitsNext?.let { nextLimitsVO ->
            nextLimitsContainer.visibleOrGone { true }
            nextLimitsVO.apply {
                // Each text is resolved against the current context, so this must only run while
                // the fragment is attached.
                nextLimitsStartDate.text = this.startDate.get(requireContext())
                nextDayLimitTv.setHtmlText(this.dayLimit.get(requireContext()))
                nextWeekLimitTv.setHtmlText(this.weekLimit.get(requireContext()))
                nextMonthLimitTv.setHtmlText(this.monthLimit.get(requireContext()))
            }
        }
    }

    /**
     * Hides the given layout and forwards the range's amounts to the view model. For example, 500
     * entered in the week field is sent as updateDepositLimitsValue(500.0, WEEK). A null value is
     * ignored, so clearing the field sends nothing.
     */
    private fun MonetaryInputEditText.setupMoneyInput(
        inputIl: CustomTextInputLayout,
        depositLimitRange: DepositLimitsRange,
    ) {
        inputIl.visibleOrGone { false }
        this.setValueListener {
            it?.let { viewModel.updateDepositLimitsValue(it.toDouble(), depositLimitRange) }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so all data comes through the injected view
         * model.
         */
        fun instantiate() = DepositLimitsCreateProcessFragment()
    }
}
