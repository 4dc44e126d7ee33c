/*
 * Keeps the bet type, lock state and mode from five combined values and drops the stake and
 * free-bet list. A change in any of the five sources therefore still produces a new triple.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.BetType
import com.meldalor.data.vo.FreeBetVO
import com.meldalor.ui.view.fragment.BetKeyboardFragment.LockState
import com.meldalor.ui.view.fragment.BetKeyboardFragment.Mode

import io.reactivex.functions.Function5

object BetKeyboardViewModelClosure14 : Function5<BetType, LockState, Mode, Int, List<FreeBetVO.Active>,
        Triple<BetType, LockState, Mode>> {
    override fun apply(betType: BetType, lock: LockState, mode: Mode, stake: Int, freeBets: List<FreeBetVO.Active>) =
            Triple(betType, lock, mode)
}
