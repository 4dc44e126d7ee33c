/*
 * Maps user restrictions to bet restrictions. Only entries whose kind equals exactly "bet" are
 * kept, and each reason string is parsed by Restriction.Bet.fromReasonString.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.dto.Restriction
import com.meldalor.sdk.auth.response.AuthInfo

import io.reactivex.functions.Function

internal object UserControllerIsBetRestrictedClosure2 : Function<List<AuthInfo.UserRestriction>, List<Restriction>> {
    override fun apply(t: List<AuthInfo.UserRestriction>): List<Restriction> {
        return t
                .filter { it.kind == "bet" }
                .map { Restriction.Bet.fromReasonString(it.reason) as Restriction }
    }
}
