/*
 * Contract for the page where deposit limits are created. It exposes the current and next limits,
 * the user's currency and fracSize for display, and a LiveData flag that gates the submit action.
 */
package com.meldalor.process.depositlimits.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.currency.ICurrency
import com.meldalor.process.depositlimits.data.DepositLimitsRange
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.depositlimits.ui.view.data.NextDepositLimitsVO
import com.meldalor.sdk.auth.response.UserSettingsInfo

interface IDepositLimitsCreateProcessViewModel : IBaseDepositLimitsViewModel<DepositLimitsViewState.CreateProcessViewState> {

	val currentLimits: UserSettingsInfo.ResponsibleGaming.DepositLimits?

	val nextLimitsNext: NextDepositLimitsVO?

	val userCurrency: ICurrency

	val fracSize: Int

	val isSubmitEnabled: LiveData<Boolean>

	/**
	 * Each value edit and each switch toggle names the DepositLimitsRange it applies to.
	 */
	fun updateDepositLimitsValue(value: Double, range: DepositLimitsRange)

	fun toggleDepositLimitsSwitch(isChecked: Boolean, range: DepositLimitsRange)

	fun submit()

	fun setDevPrototype(devPrototype: Boolean)

}
