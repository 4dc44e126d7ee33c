/*
 * Formats a countdown until a reward expires and flags rewards close to expiry, with times
 * measured against the injected clock. calculateTimerData picks the largest whole unit left, from
 * days down to seconds, and getTimer turns that into a plural string resolved later from a
 * Context.
 */
package com.solrerix.ui.bonuses.impl.main.mapper

import com.solrerix.ui.bonuses.impl.R
import com.solrerix.ui.bonuses.impl.main.data.TimerData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.clock.api.IClock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Instant
import org.joda.time.Minutes
import org.joda.time.Seconds

class TimerMapper @Inject constructor(
    private val clock: IClock
) {

    fun getTimer(expireTimeMillis: Long): IStringVO? {
        val timerData = calculateTimerData(
            from = Instant(clock.currentTimeMillis),
            to = Instant(expireTimeMillis)
        )
        // A null TimerData gives a null unit and falls to else, so getTimer returns null. This
        // happens when the reward has expired or when five or more days are left.
        return when (timerData?.unit) {
            TimeUnit.SECONDS -> IStringVO.Resource(R.string.bonuses_rewards_item_timer_less_than_minute)
            TimeUnit.MINUTES -> IStringVO.Callback { context ->
                context.resources.getQuantityString(
                    R.plurals.bonuses_rewards_item_timer_minutes_format,
                    getIndexForPluralString(timerData.amount),
                    timerData.amount
                )
            }
            TimeUnit.HOURS -> IStringVO.Callback { context ->
                context.resources.getQuantityString(
                    R.plurals.bonuses_rewards_item_timer_hours_format,
                    getIndexForPluralString(timerData.amount),
                    timerData.amount
                )
            }
            TimeUnit.DAYS -> IStringVO.Callback { context ->
                context.resources.getQuantityString(
                    R.plurals.bonuses_rewards_item_timer_days_format,
                    getIndexForPluralString(timerData.amount),
                    timerData.amount
                )
            }
            else -> null
        }
    }

    /**
     * Returns true when less than 24 hours remain, including an expiry time already in the past.
     * For example, 23 hours left gives true and exactly 24 hours gives false.
     */
    fun calculateIsAboutToExpire(expireTimeMillis: Long): Boolean {
        val timeUntilExpire = expireTimeMillis - clock.currentTimeMillis
        return timeUntilExpire < TimeUnit.DAYS.toMillis(1)
    }

    private fun calculateTimerData(from: Instant, to: Instant): TimerData? {
        return when {
            // Equal instants, or an expiry time in the past, give null.
            from.isBefore(to) -> {
                val days = Days.daysBetween(from, to).days
                // Whole days are truncated. For example, 3 days 5 hours gives (3, DAYS), while 45
                // minutes gives days 0 and hours 0, then (45, MINUTES).
                if (days in 1..4) {
                    TimerData(days, TimeUnit.DAYS)
                } else if (days == 0) {
                    val hours = Hours.hoursBetween(from, to).hours
                    if (hours > 0) {
                        TimerData(hours, TimeUnit.HOURS)
                    } else {
                        val minutes = Minutes.minutesBetween(from, to).minutes
                        if (minutes > 0) {
                            TimerData(minutes, TimeUnit.MINUTES)
                        } else {
                            val seconds = Seconds.secondsBetween(from, to).seconds
                            if (seconds > 0) {
                                TimerData(seconds, TimeUnit.SECONDS)
                            } else {
                                null
                            }
                        }
                    }
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Returns the value passed as the quantity argument, while the real amount is still used as
     * the format argument. For 10 to 20 it returns 0; otherwise it returns the last digit, so 21
     * gives 1 and 3 gives 3.
     */
    private fun getIndexForPluralString(timeAmount: Int): Int {
        return if (timeAmount in 10..20) 0 else timeAmount % 10
    }
}
