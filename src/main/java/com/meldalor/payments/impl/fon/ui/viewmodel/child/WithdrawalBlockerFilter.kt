/*
 * Filters withdrawal blockers as an RxJava BiFunction. A blocker is kept only when its status is
 * not "cancelled" and its promoId is not among the strings in the second list.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import com.meldalor.loyalty.api.domain.data.LoyaltyEntity

import io.reactivex.functions.BiFunction

internal class WithdrawalBlockerFilter :
    BiFunction<List<LoyaltyEntity.WithdrawalBlocker>, List<String>, List<LoyaltyEntity.WithdrawalBlocker>> {

    override fun apply(
        t1: List<LoyaltyEntity.WithdrawalBlocker>,
        t2: List<String>
    ): List<LoyaltyEntity.WithdrawalBlocker> = t1.filter { it.status != "cancelled" && !t2.contains(it.promoId) }

}
