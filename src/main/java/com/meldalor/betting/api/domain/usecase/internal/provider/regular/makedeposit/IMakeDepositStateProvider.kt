/*
 * Streams the make-deposit state; unlike sibling providers, its values are not wrapped in
 * Optional.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.makedeposit

import com.meldalor.betting.api.domain.data.MakeDepositState

import io.reactivex.Observable

interface IMakeDepositStateProvider {
    val rxMakeDepositState: Observable<MakeDepositState>
}
