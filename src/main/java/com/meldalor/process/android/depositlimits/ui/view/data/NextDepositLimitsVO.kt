/*
 * Turns the optional upcoming deposit limits from the user profile into four display strings: a
 * start date and one line each for the day, week and month caps. Instances come only from the
 * companion factory, which formats amounts with the currency formatter and the date with the
 * factory's date-time-with-year pattern.
 */
package com.meldalor.process.android.depositlimits.ui.view.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.data.UserProfile
import com.meldalor.process.android.R

class NextDepositLimitsVO private constructor(val startDate: IStringVO, val dayLimit: IStringVO, val weekLimit: IStringVO, val monthLimit: IStringVO) {

    companion object {
        fun buildLimits(depositLimits: UserProfile.DepositLimitsV1.Limits?, currencyFormatter: ICurrencyFormatter, dateFormatFactory: IDateFormatFactory): NextDepositLimitsVO? {
            // With no pending limits there is nothing to show, so the caller gets null.
            depositLimits ?: return null
            // A missing start time gives an empty plain string, not null.
            val startDate = depositLimits.startTimeMillis
                ?.let {
                    IStringVO.Plain(dateFormatFactory.dateTimeWithYear.format(it)) ?: IStringVO.Plain("")
                }
                ?: IStringVO.Plain("")
            // Each period follows the same rule: a set amount fills the formatted-limit resource,
            // and a null amount picks the matching disabled resource with no arguments; for
            // example, a null limit7Days gives deposit_limits_next_per_week_disabled.
            val dayLimit = depositLimits.limit1Day?.let {
                IStringVO.Resource(R.string.deposit_limits_next_per_day, currencyFormatter.format(it))
            } ?: IStringVO.Resource(R.string.deposit_limits_next_per_day_disabled)
            val weekLimit = depositLimits.limit7Days?.let {
                IStringVO.Resource(R.string.deposit_limits_next_per_week, currencyFormatter.format(it))
            } ?: IStringVO.Resource(R.string.deposit_limits_next_per_week_disabled)
            val monthLimit = depositLimits.limit1Month?.let {
                IStringVO.Resource(R.string.deposit_limits_next_per_month, currencyFormatter.format(it))
            } ?: IStringVO.Resource(R.string.deposit_limits_next_per_month_disabled)
            return NextDepositLimitsVO(startDate, dayLimit, weekLimit, monthLimit)
        }
    }
}
