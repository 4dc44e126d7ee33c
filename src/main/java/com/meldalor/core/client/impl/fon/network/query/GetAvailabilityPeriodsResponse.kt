/*
 * Current and next period lists, plus when the next ones apply; success requires result to be
 * exactly "availabilityPeriods", case included.
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.client.impl.fon.network.dto.PeriodDTO
import com.meldalor.core.session.api.network.response.BaseResponse

class GetAvailabilityPeriodsResponse(
    val currentPeriods: List<PeriodDTO>?,
    val nextPeriods: List<PeriodDTO>?,
    val nextPeriodsApplyTime: Long?
) : BaseResponse() {
    override fun isSuccess() = result == "availabilityPeriods"
}
