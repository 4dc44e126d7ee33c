/*
 * Backs the page where the user sets new daily, weekly and monthly deposit limits. Switch and
 * amount changes update three Limit holders, and each change works out again whether submit is
 * allowed. Submit hands the checked amounts to the orchestrator. Current and next limits are read
 * from the watched profile once, when the view model is built.
 */
package com.meldalor.process.android.depositlimits.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.solrerix.core.common.ext.isZero
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.data.UserProfile
import com.meldalor.process.android.depositlimits.data.DepositLimitsRange
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.android.depositlimits.ui.view.data.NextDepositLimitsVO
import com.meldalor.process.android.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel
import com.meldalor.process.depositlimits.model.CreateProcess

import java.math.BigDecimal

class DepositLimitsCreateProcessViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    orchestrator: IDepositLimitsOrchestratorViewModel,
    private val profileWatcher: IProfileController.Watcher,
    dateFormatFactory: IDateFormatFactory,
    currencyFormatter: ICurrencyFormatter,
    appFeatures: IAppFeatures,
) : BaseDepositLimitsViewModel<DepositLimitsViewState.CreateProcessViewState>(
    scopeProvider,
    schedulerProvider,
    orchestrator,
    appFeatures
), IDepositLimitsCreateProcessViewModel {

    override val viewStateTag: String = "createProcess"

    override val currentLimits = profileWatcher.profile?.depositLimitsV1?.current

    override val nextLimitsNext = NextDepositLimitsVO.buildLimits(
        profileWatcher.profile?.depositLimitsV1?.next,
        currencyFormatter,
        dateFormatFactory
    )

    override val userCurrency: ICurrency get() = profileWatcher.currency

    override val fracSize = profileWatcher.fracSize

    override val isSubmitEnabled = MutableLiveData(false)

    /**
     * Each range starts unchecked at zero; toggles and amount edits change these in place, and the
     * checks below read all three together.
     */
    private var dayLimit: Limit = Limit()
    private var weekLimit: Limit = Limit()
    private var monthLimit: Limit = Limit()

    private var devPrototype: Boolean = false

    override fun toggleDepositLimitsSwitch(isChecked: Boolean, range: DepositLimitsRange) {
        when (range) {
            DepositLimitsRange.DAY -> dayLimit.isChecked = isChecked
            DepositLimitsRange.WEEK -> weekLimit.isChecked = isChecked
            DepositLimitsRange.MONTH -> monthLimit.isChecked = isChecked
        }

        // postValue lets the flag be set from any thread, so the button state follows every toggle
        // and every amount edit.
        isSubmitEnabled.postValue(checkSubmitButtonState())
    }

    override fun updateDepositLimitsValue(value: Double, range: DepositLimitsRange) {
        when (range) {
            DepositLimitsRange.DAY -> dayLimit.value = value.toBigDecimal()
            DepositLimitsRange.WEEK -> weekLimit.value = value.toBigDecimal()
            DepositLimitsRange.MONTH -> monthLimit.value = value.toBigDecimal()
        }

        isSubmitEnabled.postValue(checkSubmitButtonState())
    }

    override fun submit() {
        // Unchecked ranges are sent as null, so only switched-on limits reach the orchestrator;
        // for example, day checked at 50 with the others off gives CreateProcess(50.0, null,
        // null).
        orchestrator.acceptCreateProcess(
            CreateProcess(
                dayLimit.checkedValue?.toDouble(),
                weekLimit.checkedValue?.toDouble(),
                monthLimit.checkedValue?.toDouble()
            )
        )
    }

    private fun checkSubmitButtonState(): Boolean {
        // Elvis binds tighter than &&, so this reads: amounts valid, and no two ranges duplicated,
        // and either changed against the current limits or, when the profile has none, at least
        // one range checked. For example, with no current limits and only week checked at 200,
        // submit is enabled.
        return validateNewLimits() && !haveEqualCheckedLimits()
                && currentLimits?.let { isLimitsChanged(it) }
            ?: haveCheckedLimits()
    }

    private fun validateNewLimits(): Boolean {
        return dayLimit.validateValueIfChecked() && weekLimit.validateValueIfChecked() && monthLimit.validateValueIfChecked()
    }

    private fun isLimitsChanged(oldLimits: UserProfile.DepositLimitsV1.Limits): Boolean {
        return dayLimit.isLimitChanged(oldLimits.limit1Day) ||
                weekLimit.isLimitChanged(oldLimits.limit7Days) ||
                monthLimit.isLimitChanged(oldLimits.limit1Month)
    }

    private fun haveEqualCheckedLimits(): Boolean {
        // Two checked ranges holding the same amount block submit, for example day 100 and week
        // 100.
        return dayLimit.equal(weekLimit) ||
                dayLimit.equal(monthLimit) ||
                weekLimit.equal(monthLimit)
    }

    private fun haveCheckedLimits(): Boolean {
        return dayLimit.isChecked || weekLimit.isChecked || monthLimit.isChecked
    }

    private class Limit {
        var isChecked: Boolean = false
        var value: BigDecimal = BigDecimal.ZERO

        val checkedValue: BigDecimal?
            get() = if (isChecked) value else null

        fun validateValueIfChecked(): Boolean {
            // An unchecked range always passes; a checked one fails while its value isZero, so
            // switching on a range without typing an amount blocks submit.
            return !isChecked || value.isZero().not()
        }

        fun isLimitChanged(oldLimit: BigDecimal?): Boolean {
            // Switching a range on or off against the old limit counts as changed outright. When
            // both are present, compareTo ignores scale, so 100.0 against an old 100 is unchanged.
            if (isChecked != (oldLimit != null)) {
                return true
            }
            // unchecked with no previous limit counts as unchanged
            return !(value.isZero() && oldLimit == null || oldLimit == null || value.compareTo(oldLimit) == 0)
        }

        fun equal(limit: Limit): Boolean {
            // Both ranges must be checked; here == uses BigDecimal equals, which also compares
            // scale, unlike the compareTo in isLimitChanged.
            return isChecked && limit.isChecked && value == limit.value
        }
    }
}
