/*
 * Turns the autobet server response into the domain status. An enabled response becomes Enabled
 * with its first coupon converted into coupon data. A disabled response keeps only the bet count
 * and stake, and any coupons are dropped.
 */
package com.meldalor.superexpress.domain.autobet.util

import com.meldalor.data.util.DateFormatFactory
import com.meldalor.sdk.superexpress.model.SuperexpressAutobetCoupon
import com.meldalor.sdk.superexpress.response.SuperexpressAutobetResponse
import com.meldalor.superexpress.domain.autobet.model.SuperexpressAutobetStatus2
import com.meldalor.superexpress.domain.autobet.model.SuperexpressCouponData

object SuperexpressAutobetRepositoryUtil {

    fun map(
        dto: SuperexpressAutobetResponse,
        dateFormatFactory: DateFormatFactory
    ): SuperexpressAutobetStatus2 = if (dto.isEnabled) {
        SuperexpressAutobetStatus2.Enabled(
            betCount = dto.betCount,
            stake = dto.sum,
            coupon = if (dto.coupons.isEmpty()) {
                null
            } else {
                map(dto.coupons.first(), dateFormatFactory)
            }
        )
    } else {
        SuperexpressAutobetStatus2.Disabled(dto.betCount, dto.sum)
    }

    private fun map(
        dto: SuperexpressAutobetCoupon,
        dateFormatFactory: DateFormatFactory
    ): SuperexpressCouponData = with(dto) {
        // The drawing number becomes text and the bet date is formatted with the year. The source
        // coupon is also kept as dto.
        SuperexpressCouponData(
            id = id,
            drawingNumber = drawingNumber.toString(),
            date = dateFormatFactory.getDateTimeWithYear().format(betDate),
            dto = this
        )
    }
}
