/*
 * Packs the latest superexpress info, currency and outcome count into one Triple, which matches
 * the input type of the limits closure that builds LimitsVO.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress.internal

import com.meldalor.core.currency.ICurrency
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import io.reactivex.functions.Function3

class SuperexpressBetUcRxUtilCreateLimitsObservableInlinedCombineLatestClosure : Function3<SuperexpressInfoData, ICurrency, Int, Triple<SuperexpressInfoData, ICurrency, Int>> {
    /**
     * Keep the order data, currency, count, because the limits closure destructures the Triple by
     * position.
     */
    override fun apply(data: SuperexpressInfoData, currency: ICurrency, outcomesCount: Int): Triple<SuperexpressInfoData, ICurrency, Int> {
        return Triple(data, currency, outcomesCount)
    }
}
