/*
 * Computes a Boolean from the coupon item list and an optional bet process. The result is true
 * when items exist and no process is set, or when a process is set that is not InProgress.
 */
package com.meldalor.betting.domain.usecase.betplace.fastbet

import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.gojuno.koptional.Optional
import io.reactivex.functions.BiFunction

/** Given `t1` is [List] and `t2` is [Optional<BetInputStateVO.BetProcess>]. */
class FastBetUCSpecialInlinedCombineLatestClosure2<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val couponItems = t1 as List<*>
        // Some examples follow: InProgress gives false whatever the items hold, an empty list with
        // no process gives false, and Success gives true even with no items.
        val betProcess = (t2 as Optional<*>).toNullable() as BetInputStateVO.BetProcess?

        return (couponItems.isNotEmpty() && betProcess == null || betProcess != null && betProcess !is BetInputStateVO.BetProcess.InProgress) as R
    }
}
