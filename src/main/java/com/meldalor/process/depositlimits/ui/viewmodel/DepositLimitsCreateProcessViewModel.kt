/*
 * Keeps the user's draft daily, weekly and monthly deposit limits and turns them into a
 * CreateProcess request. Switch and amount changes update one of three Limit holders, then
 * recompute whether submitting is allowed and post the result to isSubmitEnabled. Submitting
 * requires three things: every enabled amount must be non-zero, and no two enabled limits may
 * share an amount. On top of that, some limit must be enabled when the profile has no current
 * limits, or the draft must differ from the current limits when it does. submit hands the
 * orchestrator the request, with null for each disabled limit.
 */
package com.meldalor.process.depositlimits.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.core.currency.ICurrency
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.depositlimits.data.DepositLimitsRange
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.depositlimits.ui.view.data.NextDepositLimitsVO
import com.meldalor.process.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel
import com.meldalor.sdk.auth.response.UserSettingsInfo.ResponsibleGaming.DepositLimits
import com.meldalor.sdk.deposit_limit.model.CreateProcess

class DepositLimitsCreateProcessViewModel(
        rx: RxEnvironment,
        orchestrator: IDepositLimitsOrchestratorViewModel,
        profileWatcher: IProfileController.Watcher,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory
) : BaseDepositLimitsViewModel<DepositLimitsViewState.CreateProcessViewState>(rx, orchestrator),
        IDepositLimitsCreateProcessViewModel {

    private val dayLimit = Limit()
    private val weekLimit = Limit()
    private val monthLimit = Limit()
    /**
     * Copied into CreateProcess as is; it only takes effect if set before submit.
     */
    private var devPrototype = false

    override val viewStateTag = "createProcess"
    override val userCurrency: ICurrency = profileWatcher.currency
    /**
     * Read once at construction; null switches the submit rule from "differs from current" to "any
     * limit enabled".
     */
    override val currentLimits: DepositLimits?
    override val nextLimitsNext: NextDepositLimitsVO?
    override val fracSize: Int = profileWatcher.fracSize
    override val isSubmitEnabled = MutableLiveData<Boolean>(false)

    init {
        currentLimits = profileWatcher.profile?.depositLimitsSection?.currentDepositLimits
        val nextLimits = profileWatcher.profile?.depositLimitsSection?.nextDepositLimits
        nextLimitsNext = NextDepositLimitsVO.buildLimits(nextLimits, currencyFormatter, dateFormatFactory)
    }

    override fun toggleDepositLimitsSwitch(isChecked: Boolean, range: DepositLimitsRange) {
        // Ranges other than day, week and month change no limit, but the submit state is still
        // recomputed and posted.
        when (range) {
            DepositLimitsRange.DAY -> dayLimit.isChecked = isChecked
            DepositLimitsRange.WEEK -> weekLimit.isChecked = isChecked
            DepositLimitsRange.MONTH -> monthLimit.isChecked = isChecked
            else -> Unit
        }
        // postValue delivers on the main thread later, so observers do not see the new state
        // synchronously.
        isSubmitEnabled.postValue(checkSubmitButtonState())
    }

    override fun updateDepositLimitsValue(value: Double, range: DepositLimitsRange) {
        when (range) {
            DepositLimitsRange.DAY -> dayLimit.value = value
            DepositLimitsRange.WEEK -> weekLimit.value = value
            DepositLimitsRange.MONTH -> monthLimit.value = value
            else -> Unit
        }
        isSubmitEnabled.postValue(checkSubmitButtonState())
    }

    override fun setDevPrototype(devPrototype: Boolean) {
        this.devPrototype = devPrototype
    }

    override fun submit() {
        val process =
                CreateProcess(dayLimit.checkedValue(), weekLimit.checkedValue(), monthLimit.checkedValue(), devPrototype)
        orchestrator.acceptCreateProcess(process)
    }

    /**
     * Example with no current limits: day on at 100 and week on at 100 passes validation, but the
     * equal amounts make the result false.
     */
    private fun checkSubmitButtonState(): Boolean =
            validateNewLimits()
                    && !haveEqualCheckedLimits()
                    && if (currentLimits == null) haveCheckedLimits() else isLimitsChanged(currentLimits)

    private fun validateNewLimits() =
            dayLimit.validateValueIfChecked()
                    && weekLimit.validateValueIfChecked()
                    && monthLimit.validateValueIfChecked()

    private fun isLimitsChanged(currentLimits: DepositLimits): Boolean =
            dayLimit.isLimitChanged(currentLimits.limit1Day)
                    || weekLimit.isLimitChanged(currentLimits.limit7Days)
                    || monthLimit.isLimitChanged(currentLimits.limit1Month)

    private fun haveEqualCheckedLimits() =
            dayLimit.equal(weekLimit) || dayLimit.equal(monthLimit) || weekLimit.equal(monthLimit)

    private fun haveCheckedLimits() =
            dayLimit.isChecked || weekLimit.isChecked || monthLimit.isChecked

    private class Limit {
        var isChecked: Boolean = false
        var value: Double = 0.0

        /**
         * A disabled limit passes whatever its stored value is.
         */
        fun validateValueIfChecked(): Boolean =
                !isChecked || value != 0.0

        /**
         * An old limit of 50 and the switch on at 50 gives false. Turning the switch off against
         * that old 50 gives true, because the on state no longer matches the presence of an old
         * limit.
         */
        fun isLimitChanged(oldLimit: Double?): Boolean =
                isChecked != (oldLimit != null)
                        || (value != 0.0 || oldLimit != null) && value != oldLimit

        /**
         * Disabled limits never clash, even when their stored values match.
         */
        fun equal(limit: Limit) =
                isChecked && limit.isChecked && value == limit.value

        // The value to submit, or null when this limit is switched off
        fun checkedValue(): Double? =
                if (isChecked) value else null
    }
}
