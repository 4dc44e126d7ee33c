/*
 * Maps a superexpress bet area whose outcomes are not yet selected to false, so the custom
 * keyboard flag is off in that state.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress.internal

import com.meldalor.betting.ui.vo.betplace.SuperexpressBetInputStateVO
import io.reactivex.functions.Function

internal object SuperexpressBetUcRxUtilCreateIsCustomKeyboardShownObservableClosure4: Function<SuperexpressBetInputStateVO.BetArea.OutcomesNotSelected, Boolean> {
    override fun apply(it: SuperexpressBetInputStateVO.BetArea.OutcomesNotSelected): Boolean = false
}
