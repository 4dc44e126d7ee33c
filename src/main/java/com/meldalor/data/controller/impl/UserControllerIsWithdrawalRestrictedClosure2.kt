/*
 * Maps user restrictions to withdrawal restrictions. Only entries whose kind equals exactly
 * "withdraw" are kept, and each reason is parsed by Restriction.Withdrawal.fromReasonString.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.dto.Restriction
import com.meldalor.sdk.auth.response.AuthInfo

import io.reactivex.functions.Function

internal object UserControllerIsWithdrawalRestrictedClosure2 : Function<List<AuthInfo.UserRestriction>, List<Restriction>> {
    override fun apply(t: List<AuthInfo.UserRestriction>): List<Restriction> {
        return t
                .filter { it.kind == "withdraw" }
                .map { Restriction.Withdrawal.fromReasonString(it.reason) as Restriction }
    }
}
