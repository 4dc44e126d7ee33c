/*
 * Turns optional deposit limit settings into display text for one start date and three period
 * limits. Instances can only come from the companion factory because the constructor is private.
 * The start time is formatted as a date and time with year, and each limit amount goes through the
 * currency formatter into its own resource string.
 */
package com.meldalor.process.depositlimits.ui.view.data

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.sdk.auth.response.UserSettingsInfo

// @formatter:off
class NextDepositLimitsVO private constructor(
    val startDate: StringVO,
    val dayLimit: StringVO,
    val weekLimit: StringVO,
    val monthLimit: StringVO
) {
    companion object {
        fun buildLimits(
            depositLimits: UserSettingsInfo.ResponsibleGaming.DepositLimits?,
            currencyFormatter: CurrencyFormatter,
            dateFormatFactory: DateFormatFactory
        ): NextDepositLimitsVO? {
            // Null input gives a null result, not a view object with every limit disabled.
            if (depositLimits == null) return null

            val startDate = if (depositLimits.startTimeMillis != null) {
                StringVO.Plain(dateFormatFactory.getDateTimeWithYear().format(depositLimits.startTimeMillis!!))
            } else {
                StringVO.Plain("")
            }
            // A null amount selects that period's disabled resource, which takes no argument; the
            // week and month limits follow the same pattern.
            val dayLimit = if (depositLimits.limit1Day != null) {
                StringVO.Resource(R.string.deposit_limits_next_per_day, currencyFormatter.format(depositLimits.limit1Day!!))
            } else {
                StringVO.Resource(R.string.deposit_limits_next_per_day_disabled)
            }
            val weekLimit = if (depositLimits.limit7Days != null) {
                StringVO.Resource(R.string.deposit_limits_next_per_week, currencyFormatter.format(depositLimits.limit7Days!!))
            } else {
                StringVO.Resource(R.string.deposit_limits_next_per_week_disabled)
            }
            val monthLimit = if (depositLimits.limit1Month != null) {
                StringVO.Resource(R.string.deposit_limits_next_per_month, currencyFormatter.format(depositLimits.limit1Month!!))
            } else {
                StringVO.Resource(R.string.deposit_limits_next_per_month_disabled)
            }

            return NextDepositLimitsVO(startDate, dayLimit, weekLimit, monthLimit)
        }
    }
}
// @formatter:on
