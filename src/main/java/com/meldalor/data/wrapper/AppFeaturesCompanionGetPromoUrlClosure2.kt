package com.meldalor.data.wrapper

import com.meldalor.data.dto.Promo
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Turns an Optional Promo into a Maybe, emitting the value for Some and completing without a value
 * for None, so an absent promo ends the chain quietly instead of erroring.
 */
internal object AppFeaturesCompanionGetPromoUrlClosure2 : Function<Optional<Promo>, Maybe<Promo>> {
    override fun apply(optionalPromo: Optional<Promo>): Maybe<Promo> =
        when (optionalPromo) {
            is Some -> Maybe.just(optionalPromo.value)
            is None -> Maybe.empty()
        }
}
