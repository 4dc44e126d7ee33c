/*
 * Maps each successful bet process state to false, so a placed bet turns the keyboard-shown flag
 * off.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import io.reactivex.functions.Function

internal object BetUCRxIsCustomKeyboardShownClosure6 : Function<BetInputStateVO.BetProcess.Success, Boolean> {
    override fun apply(it: BetInputStateVO.BetProcess.Success): Boolean = false
}
