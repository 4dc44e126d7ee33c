/*
 * Streams the gold bet restriction, emitting an empty Optional where no restriction value is
 * present.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.goldbet

import com.meldalor.betting.api.domain.usecase.internal.data.GoldBetRestriction
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IGoldBetRestrictionProvider {
    val rxGoldBetRestriction: Observable<Optional<GoldBetRestriction>>
}
