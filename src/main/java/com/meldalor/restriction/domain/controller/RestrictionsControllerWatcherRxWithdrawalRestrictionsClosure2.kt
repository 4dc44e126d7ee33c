/*
 * Turns the auth user restrictions into withdrawal restrictions, with their optional limits
 * converted.
 */
package com.meldalor.restriction.domain.controller

import com.meldalor.data.dto.Restriction
import com.meldalor.sdk.auth.response.AuthInfo
import io.reactivex.functions.Function
import java.math.BigDecimal

internal object RestrictionsControllerWatcherRxWithdrawalRestrictionsClosure2 : Function<List<AuthInfo.UserRestriction>, List<Restriction>> {
    override fun apply(restrictions: List<AuthInfo.UserRestriction>): List<Restriction> {
        // Entries of any other kind are dropped, so input without "withdraw" entries yields an
        // empty list.
        return restrictions.filter { it.kind == "withdraw" }
                .map {
                    // Each limit value is divided by 100 and rebuilt as a BigDecimal from its
                    // string form; a missing limit stays null.
                    Restriction.Withdrawal.fromReasonString(
                            reason = it.reason,
                            oneTimeLimit = it.oneTimeLimit?.value?.let { kopecks -> BigDecimal((kopecks / 100).toString()) },
                            totalLimit = it.totalLimit?.value?.let { kopecks -> BigDecimal((kopecks / 100).toString()) }) as Restriction
                }
    }
}
