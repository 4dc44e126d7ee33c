/*
 * Lists the upcoming dates for the daily, weekly and monthly hard limits, each in its own
 * container under a shared caption. acceptState takes one optional text per limit type and shows a
 * container only when its text is present. It then fills the date labels and finally sets the
 * caption's visibility from the visibility the containers end up with.
 */
package com.meldalor.responsiblegaming.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.solrerix.ui.core.common.ext.visibleIf
import com.meldalor.core.vo.StringVO
import com.meldalor.responsiblegaming.domain.SessionLimitType

class SessionNextLimitsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates before the view properties are initialized, because their findViewById lookups
     * depend on it.
     */
    init {
        LinearLayout.inflate(context, R.layout.v_session_next_limits, this)
        orientation = LinearLayout.VERTICAL
    }

    private val captionTv: TextView = findViewById(R.id.caption_tv)

    private val nextDailyLimitContainer: View = findViewById(R.id.next_daily_limit_container)
    private val nextWeeklyLimitContainer: View = findViewById(R.id.next_weekly_limit_container)
    private val nextMonthlyLimitContainer: View = findViewById(R.id.next_monthly_limit_container)

    private val nextDailyLimitDate: TextView = findViewById(R.id.daily_next_limit_date)
    private val nextWeeklyLimitDate: TextView = findViewById(R.id.weekly_next_limit_date)
    private val nextMonthlyLimitDate: TextView = findViewById(R.id.monthly_next_limit_date)

    fun acceptState(state: Map<SessionLimitType.Hard, StringVO?>) {
        val dailyText = state[SessionLimitType.Hard.Daily]
        val weeklyText = state[SessionLimitType.Hard.Weekly]
        val monthlyText = state[SessionLimitType.Hard.Monthly]

        // These visibility calls must come before the caption check, which reads the containers'
        // visibility back rather than the texts.
        nextDailyLimitContainer.visibleIf(dailyText != null)
        nextWeeklyLimitContainer.visibleIf(weeklyText != null)
        nextMonthlyLimitContainer.visibleIf(monthlyText != null)

        // An absent text sets the label to null, which TextView shows as empty, and its container
        // is already hidden in that case.
        nextDailyLimitDate.text = dailyText?.get(context)
        nextWeeklyLimitDate.text = weeklyText?.get(context)
        nextMonthlyLimitDate.text = monthlyText?.get(context)

        // The caption is shown only while at least one next limit is shown
        captionTv.visibleIf(
            (nextDailyLimitContainer.visibility == View.VISIBLE)
                    or (nextWeeklyLimitContainer.visibility == View.VISIBLE)
                    or (nextMonthlyLimitContainer.visibility == View.VISIBLE)
        )
    }
}
