/*
 * An RxJava predicate that passes only progress responses whose success flag is set and drops
 * failed ones.
 */
package com.meldalor.loyalty.domain.controller

internal object LoyaltyControllerCreateProgressesStreamClosure3 :
    io.reactivex.functions.Predicate<com.meldalor.sdk.features.loyalty.response.ProgressesResponse> {

    override fun test(
        it: com.meldalor.sdk.features.loyalty.response.ProgressesResponse
    ): Boolean {
        return it.isSuccess
    }

}
