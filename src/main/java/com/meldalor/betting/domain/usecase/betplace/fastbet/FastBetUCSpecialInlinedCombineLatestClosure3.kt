/*
 * Chooses the coupon widget rows from the coupon item view objects and the optional bet process.
 * The result is an in-progress row, nothing after success, a placeholder when the list is empty,
 * or one row for each item.
 */
package com.meldalor.betting.domain.usecase.betplace.fastbet

import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.gojuno.koptional.Optional
import io.reactivex.functions.BiFunction

/** Given `t1` is [List<CouponItemVO>] and `t2` is [Optional<BetInputStateVO.BetProcess>]. */
class FastBetUCSpecialInlinedCombineLatestClosure3<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val couponItems = t1 as List<CouponItemVO>
        // The safe cast turns an Optional that holds another type into null, so that case falls
        // through exactly like an empty Optional.
        val betProcess = (t2 as Optional<*>).toNullable() as? BetInputStateVO.BetProcess

        // The branch order gives the process state priority over the list, so Success with three
        // items still gives an empty list.
        return when {
            betProcess is BetInputStateVO.BetProcess.InProgress ->
                listOf(CouponWidgetItemVO.FastBetInProgress)
            betProcess is BetInputStateVO.BetProcess.Success ->
                emptyList()
            couponItems.isEmpty() ->
                listOf(CouponWidgetItemVO.FastBetEnabledPlaceholder)
            else ->
                couponItems.map(CouponWidgetItemVO::Item)
        } as R
    }
}
