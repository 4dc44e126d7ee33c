/*
 * Contract for a use case that emits BettingHistoryState values as an observable stream.
 */
package com.solrerix.bets.api.domain.uc

import com.solrerix.bets.api.domain.data.BettingHistoryState
import io.reactivex.Observable

fun interface IGetOldBettingHistoryStateUC {
    operator fun invoke(): Observable<BettingHistoryState>
}
