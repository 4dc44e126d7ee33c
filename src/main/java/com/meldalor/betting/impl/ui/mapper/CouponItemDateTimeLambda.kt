/*
 * Formats a coupon item's start time as a short date without the year plus a time, joined through
 * the line_date_time string resource.
 */
package com.meldalor.betting.impl.ui.mapper

import android.content.Context
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.coupon.api.domain.data.CouponItem

internal class CouponItemDateTimeLambda(
    private val dateFormatFactory: IDateFormatFactory,
    private val couponItem: CouponItem
) : Function1<Context, String> {

    override fun invoke(context: Context): String {
        // startTimeMillis must be non-null; a null throws NullPointerException when invoke runs,
        // not at construction.
        val dayOfWeek = dateFormatFactory.dateWithoutYearShort.format(couponItem.startTimeMillis!!)
        val time = dateFormatFactory.timeOnly.format(couponItem.startTimeMillis!!)
        return context.getString(R.string.line_date_time, dayOfWeek, time)
    }
}
