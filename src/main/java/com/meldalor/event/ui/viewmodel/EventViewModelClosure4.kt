/*
 * Passes a bet place status only when the optional is present and its value is a successful
 * BetInputStateVO.BetProcess. Empty optionals and every other status are filtered out.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import io.reactivex.functions.Predicate

internal object EventViewModelClosure4
    : Predicate<Optional<out BetPlaceStatus>> {
    override fun test(it: Optional<out BetPlaceStatus>)
        = it is Some<out BetPlaceStatus> && (it.value is BetInputStateVO.BetProcess.Success)
}
