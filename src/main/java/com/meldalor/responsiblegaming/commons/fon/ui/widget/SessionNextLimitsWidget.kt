/*
 * Shows one row per hard session limit (daily, weekly, monthly) with the text supplied for it,
 * hides rows with no value, and shows the caption only while at least one row is visible. The
 * layout is inflated in init before the view properties run findViewById. Kotlin runs initializers
 * in declaration order, so that order must stay. Each acceptState call recomputes every row and
 * the caption from the given map alone, so repeated calls need no reset.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.responsiblegaming.commons.domain.SessionLimitType
import com.meldalor.responsiblegaming.commons.fon.R

class SessionNextLimitsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay above the findViewById properties; otherwise the lookups would find nothing and
     * the non-null fields would fail on assignment.
     */
    init {
        inflate(context, R.layout.v_session_next_limits, this)
        orientation = VERTICAL
    }

    private val captionTv: TextView = findViewById(R.id.caption_tv)
    private val nextDailyLimitContainer: View = findViewById(R.id.next_daily_limit_container)
    private val nextWeeklyLimitContainer: View = findViewById(R.id.next_weekly_limit_container)
    private val nextMonthlyLimitContainer: View = findViewById(R.id.next_monthly_limit_container)
    private val nextDailyLimitDate: TextView = findViewById(R.id.daily_next_limit_date)
    private val nextWeeklyLimitDate: TextView = findViewById(R.id.weekly_next_limit_date)
    private val nextMonthlyLimitDate: TextView = findViewById(R.id.monthly_next_limit_date)

    /**
     * A missing key and a key mapped to null are handled the same way: that row is hidden.
     */
    fun acceptState(state: Map<SessionLimitType.Hard, IStringVO?>) {
        val daily = state[SessionLimitType.Hard.Daily]
        val weekly = state[SessionLimitType.Hard.Weekly]
        val monthly = state[SessionLimitType.Hard.Monthly]

        if (daily != null) nextDailyLimitContainer.makeVisible()
        else nextDailyLimitContainer.makeGone()

        if (weekly != null) nextWeeklyLimitContainer.makeVisible()
        else nextWeeklyLimitContainer.makeGone()

        if (monthly != null) nextMonthlyLimitContainer.makeVisible()
        else nextMonthlyLimitContainer.makeGone()

        // Hidden rows get null text, which clears anything left from an earlier state.
        nextDailyLimitDate.setText(daily?.get(context))
        nextWeeklyLimitDate.setText(weekly?.get(context))
        nextMonthlyLimitDate.setText(monthly?.get(context))

        with(captionTv) {
            // Reads the container visibilities set just above, so it must run after them. With
            // only Weekly present, only the weekly row and the caption are shown; with an empty
            // map, all three rows and the caption are gone.
            if (nextDailyLimitContainer.visibility == View.VISIBLE ||
                nextWeeklyLimitContainer.visibility == View.VISIBLE ||
                nextMonthlyLimitContainer.visibility == View.VISIBLE
            ) makeVisible() else makeGone()
        }
    }

    /**
     * Writes visibility only when the library check reports the view is not already visible;
     * makeGone does the same for gone.
     */
    private fun View.makeVisible() {
        if (!isVisible) visibility = View.VISIBLE
    }

    private fun View.makeGone() {
        if (!isGone) visibility = View.GONE
    }
}
