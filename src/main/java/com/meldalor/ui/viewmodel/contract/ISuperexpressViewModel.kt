/*
 * Declares the view-model contract for the superexpress screen as trigger calls paired with RxJava
 * observables. loadSuperexpress is paired with superexpressGames. setOutcome and randomizeOutcomes
 * are paired with outcomes and outcomesNumber. placeBet is paired with betStatus. Limits, info,
 * timer, restriction and availability streams sit alongside these.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.dto.KeyboardBetDetailsDTO
import com.meldalor.data.dto.TimerIndicatorDTO
import com.meldalor.data.model.SuperexpressServiceInfo
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO
import com.meldalor.data.vo.SuperexpressElementsVO
import com.meldalor.data.vo.SuperexpressInfoVO

import io.reactivex.Observable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface ISuperexpressViewModel : IViewModel {

    /**
     * The private constructor means Event can only be one of the two nested subclasses declared
     * here, HasToto or DoesNotHaveToto.
     */
    abstract class Event private constructor() {

        class HasToto : Event()
        class DoesNotHaveToto : Event()
    }

    val superexpressGames: Observable<Resource<SuperexpressElementsVO>>
    fun loadSuperexpress()

    val outcomes: Map<Int, Int>
    val outcomesNumber: Observable<Int>
    fun setOutcome(index: Int, state: Int)
    fun randomizeOutcomes()

    val events: Observable<Event>
    val limits: Observable<LimitsVO>
    val superexpressInfo: Observable<Resource<SuperexpressInfoVO>>

    val updateTimerObservable: Observable<TimerIndicatorDTO>
    val betStatus: Observable<IBetController.Status>
    val superexpressServiceInfo: SuperexpressServiceInfo
    fun placeBet(data: KeyboardBetDetailsDTO)

    val superexpressRestrictions: Observable<Boolean>
    val availability: Observable<Boolean>
}
