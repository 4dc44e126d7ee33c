/*
 * Maps user restrictions to deposit restrictions. Only entries whose kind equals exactly "deposit"
 * are kept, and each reason is parsed by Restriction.Deposit.fromReasonString.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.dto.Restriction
import com.meldalor.sdk.auth.response.AuthInfo

import io.reactivex.functions.Function

internal object UserControllerIsDepositRestrictedClosure2 : Function<List<AuthInfo.UserRestriction>, List<Restriction>> {
    override fun apply(t: List<AuthInfo.UserRestriction>): List<Restriction> {
        return t
                .filter { it.kind == "deposit" }
                .map { Restriction.Deposit.fromReasonString(it.reason) as Restriction }
    }
}
