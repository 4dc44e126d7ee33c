package com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting.api.domain.data.BetInputState

import io.reactivex.Observable

/**
 * Source of the state of the bet input field.
 */
interface IBetInputStateProvider {
    /**
     * Emits with the bet input state on every bet input state update.
     */
    val rxInputState: Observable<BetInputState>
}
