/*
 * Extracts the id of a superexpress info record as a Long, for use as a stream mapper.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress

import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import io.reactivex.functions.Function

internal object SuperexpressBetUCRxCouponClosure : Function<SuperexpressInfoData, Long> {
    override fun apply(info: SuperexpressInfoData): Long {
        return info.id
    }
}
