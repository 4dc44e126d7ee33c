/*
 * Shows a screen where the user switches day, week and month deposit limits on, types an amount
 * for each and submits them. createUi must run first: it fills the lateinit view fields that
 * setupUi and updateState read. setupUi formats and disables each amount input, links each switch
 * to the view model and to its input's enabled state, sends typed amounts to the view model and
 * ties the submit button to isSubmitEnabled. updateState then copies the view model's current and
 * upcoming limits into the views.
 */
package com.meldalor.process.depositlimits.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer

import com.meldalor.R
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.betting.ui.widget.util.amountformatter.FormatInfo
import com.meldalor.core.ui.view.custom.view.MoneyInput
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.process.depositlimits.data.DepositLimitsRange
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.depositlimits.ui.viewmodel.IDepositLimitsCreateProcessViewModel
import com.meldalor.utils.KeyboardHelper
import com.meldalor.utils.subscribeInScope

import java.util.Locale

import javax.inject.Inject

class DepositLimitsCreateProcessFragment :
    BaseDepositLimitsPageFragment<IDepositLimitsCreateProcessViewModel, DepositLimitsViewState.CreateProcessViewState>() {

    override val tagIsUsedForAnalytics: Boolean = true

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    private lateinit var switchLimitsPerDay: SwitchCompat
    private lateinit var limitsPerDayTv: MoneyInput

    private lateinit var switchLimitsPerWeek: SwitchCompat
    private lateinit var limitsPerWeekTv: MoneyInput

    private lateinit var switchLimitsPerMonth: SwitchCompat
    private lateinit var limitsPerMonthTv: MoneyInput

    private lateinit var submitBtn: Button
    private lateinit var devPrototype: CheckBox

    private lateinit var nextLimitsContainer: View
    private lateinit var nextLimitsStartDate: TextView
    private lateinit var nextDayLimitTv: TextView
    private lateinit var nextWeekLimitTv: TextView
    private lateinit var nextMonthLimitTv: TextView

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_deposit_limits_create_process, container, false).apply {
            switchLimitsPerDay = findViewById(R.id.limit_1_day_switch)
            limitsPerDayTv = findViewById(R.id.limit_1_day_tv)

            switchLimitsPerWeek = findViewById(R.id.limit_7_days_switch)
            limitsPerWeekTv = findViewById(R.id.limit_7_days_tv)

            switchLimitsPerMonth = findViewById(R.id.limit_1_month_switch)
            limitsPerMonthTv = findViewById(R.id.limit_1_month_tv)

            submitBtn = findViewById(R.id.submit_btn)

            devPrototype = findViewById(R.id.dev_prototype)

            nextLimitsContainer = findViewById(R.id.next_limits_container)
            nextLimitsStartDate = findViewById(R.id.next_limits_start_date)
            nextDayLimitTv = findViewById(R.id.next_day_limit)
            nextWeekLimitTv = findViewById(R.id.next_week_limit)
            nextMonthLimitTv = findViewById(R.id.next_month_limit)
        }
    }

    /**
     * The switch listeners are attached here, before any updateState call, so setupLimits checking
     * a switch also reaches toggleDepositLimitsSwitch and enables its input.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        initLimitsTv(limitsPerDayTv)
        initLimitsTv(limitsPerWeekTv)
        initLimitsTv(limitsPerMonthTv)

        setupMoneyInput(limitsPerDayTv, DepositLimitsRange.DAY)
        setupMoneyInput(limitsPerWeekTv, DepositLimitsRange.WEEK)
        setupMoneyInput(limitsPerMonthTv, DepositLimitsRange.MONTH)

        switchLimitsPerDay.setOnCheckedChangeListener { _, checked ->
            viewModel.toggleDepositLimitsSwitch(checked, DepositLimitsRange.DAY)
            limitsPerDayTv.isEnabled = checked
        }
        switchLimitsPerWeek.setOnCheckedChangeListener { _, checked ->
            viewModel.toggleDepositLimitsSwitch(checked, DepositLimitsRange.WEEK)
            limitsPerWeekTv.isEnabled = checked
        }
        switchLimitsPerMonth.setOnCheckedChangeListener { _, checked ->
            viewModel.toggleDepositLimitsSwitch(checked, DepositLimitsRange.MONTH)
            limitsPerMonthTv.isEnabled = checked
        }
        submitBtn.setOnClickListener {
            KeyboardHelper.hideKeyboard(requireActivity())
            viewModel.submit()
        }
        // The button's enabled state only follows the view model's LiveData; observing with
        // viewLifecycleOwner ends the updates when the view is destroyed.
        viewModel.isSubmitEnabled.observe(viewLifecycleOwner, Observer {
            submitBtn.isEnabled = it
        })
        setupDevPrototype()
    }

    /**
     * The state argument is not read: both helpers pull their data from the view model's fields
     * instead.
     */
    override fun updateState(state: DepositLimitsViewState.CreateProcessViewState) {
        setupLimits()
        setupNextLimits()
    }

    /**
     * The hint is the shared formatter's rendering of zero, while typed amounts are formatted from
     * the default locale, the user's currency and the view model's fraction size.
     */
    private fun initLimitsTv(limitsTv: MoneyInput) {
        limitsTv.hint = currencyFormatter.format(0.0)
        val locale = Locale.getDefault()
        val currency = viewModel.userCurrency
        val fracSize = viewModel.fracSize
        limitsTv.formatInfo = FormatInfo(locale, currency, true, fracSize)
    }

    /**
     * Only ranges with a non-null stored limit are switched on and filled; a null limit leaves its
     * switch and input as they were, and a null currentLimits changes nothing.
     */
    private fun setupLimits() {
        viewModel.currentLimits?.let { limits ->
            limits.limit1Day?.let {
                // Setting isChecked fires the listener from setupUi only when the value changes,
                // so an already checked switch is not toggled again.
                switchLimitsPerDay.isChecked = true
                limitsPerDayTv.value = it
            }
            limits.limit7Days?.let {
                switchLimitsPerWeek.isChecked = true
                limitsPerWeekTv.value = it
            }
            limits.limit1Month?.let {
                switchLimitsPerMonth.isChecked = true
                limitsPerMonthTv.value = it
            }
        }
    }

    /**
     * With no upcoming limits the method returns and leaves the container as it is; once made
     * visible, nothing here hides it again.
     */
    private fun setupNextLimits() {
        val nextLimits = viewModel.nextLimitsNext ?: return
        if (!nextLimitsContainer.isVisible) {
            nextLimitsContainer.visibility = View.VISIBLE
        }
        // Each upcoming value is resolved to text with the fragment's context, and the three limit
        // lines are rendered as HTML.
        nextLimitsStartDate.text = nextLimits.startDate.get(requireContext())
        nextDayLimitTv.setHtmlText(nextLimits.dayLimit.get(requireContext()))
        nextWeekLimitTv.setHtmlText(nextLimits.weekLimit.get(requireContext()))
        nextMonthLimitTv.setHtmlText(nextLimits.monthLimit.get(requireContext()))
    }

    /**
     * Inputs start disabled, so an amount can be typed only after its switch turns it on; each
     * amount emitted is sent as a Double under this input's range, with the subscription tied to
     * scopeProvider.
     */
    private fun setupMoneyInput(moneyInput: MoneyInput, range: DepositLimitsRange) {
        moneyInput.isEnabled = false
        moneyInput.rxAmount
            .subscribeInScope(scopeProvider, {
                viewModel.updateDepositLimitsValue(it.value.toDouble(), range)
            })
    }

    private fun setupDevPrototype() {}

    companion object {
        fun instantiate() = DepositLimitsCreateProcessFragment()
    }
}
