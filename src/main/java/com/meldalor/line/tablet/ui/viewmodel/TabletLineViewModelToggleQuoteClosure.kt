/*
 * Maps an optional bet process to a Single that emits None, so a toggle chain can go on with a
 * placeholder value.
 */
package com.meldalor.line.tablet.ui.viewmodel

import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Maps the bet place process to [None].
 *
 */
internal object TabletLineViewModelToggleQuoteClosure : Function<
        Optional<BetInputStateVO.BetProcess>,
        Single<None>
        > {
    override fun apply(betPlaceProcessOpt: Optional<BetInputStateVO.BetProcess>): Single<None> {
        betPlaceProcessOpt.toNullable()

        // The result is the same whether the optional holds a process or is empty.
        return Single.just(None)
    }
}
