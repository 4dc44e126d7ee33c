/*
 * Builds the presentation's LiveData of stake input states from betUC.rxStakeInputState.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import androidx.lifecycle.LiveData
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.utils.toLiveData
import io.reactivex.schedulers.Schedulers

internal class BetUCPresentationStakeInputStateClosure2(
    private val presentation: BetUC.Presentation
) : () -> LiveData<BetInputStateVO> {
    /**
     * Consecutive equal states are dropped before they reach the UI, and the subscription runs on
     * the computation scheduler.
     */
    override fun invoke(): LiveData<BetInputStateVO> =
        presentation.betUC.rxStakeInputState
            .distinctUntilChanged()
            .subscribeOn(Schedulers.computation())
            .toLiveData()
}
