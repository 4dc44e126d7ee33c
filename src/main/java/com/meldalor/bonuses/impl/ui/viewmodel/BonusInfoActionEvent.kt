/*
 * One-off actions the bonus info screen reacts to: open a progress URL, open a deposit, or show an
 * error.
 */
package com.meldalor.bonuses.impl.ui.viewmodel

import com.solrerix.ui.core.common.vo.IStringVO

sealed class BonusInfoActionEvent {
    data class OpenBonusProgressEvent(val url: String) : BonusInfoActionEvent()
    data class OpenDepositEvent(val offerId: String?) : BonusInfoActionEvent()
    data class Error(val errorMessage: IStringVO) : BonusInfoActionEvent()
}
