/*
 * Corrects a money input after its validation fails: if the minimum check fails it sets the
 * field's amount to 30.0, otherwise to 1e8, and a satisfied validation leaves the field untouched.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.MoneyInputDataVO
import com.meldalor.ui.view.custom.view.MoneyInput

class BetChangeSettingsDialogFragmentSetupObserversClosure4x2(
        private val favoriteBetEt: MoneyInput
) : (MoneyInputDataVO) -> Unit {
    override fun invoke(data: MoneyInputDataVO) {
        // Reset an out-of-range amount to the nearest allowed bound
        when {
            !data.validation.isSatisfied -> when {
                data.validation.isMinSatisfied.not() -> {
                    favoriteBetEt.amount = 30.0
                }
                else -> {
                    favoriteBetEt.amount = 1e8
                }
            }
        }
    }
}
