/*
 * Contract for a use case that exposes bet types as an observable list.
 */
package com.solrerix.bets.api.domain.uc

import com.solrerix.bets.api.domain.data.BetTypeInfo
import io.reactivex.Observable

fun interface IGetBetTypesUC {
    operator fun invoke(): Observable<List<BetTypeInfo>>
}
