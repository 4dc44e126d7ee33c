/*
 * Stacks three SessionLimitProgressWidget rows for the daily, weekly and monthly hard limits.
 * acceptState fills each row from its matching map entry and hides any row that has no entry.
 */
package com.meldalor.responsiblegaming.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meldalor.R
import com.solrerix.ui.core.common.ext.setGone
import com.solrerix.ui.core.common.ext.setVisible
import com.meldalor.responsiblegaming.domain.SessionLimitProgressState
import com.meldalor.responsiblegaming.domain.SessionLimitType

class SessionLimitsAllProgressesWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This runs before the row properties below are initialized, since their findViewById calls
     * need the inflated layout.
     */
    init {
        LinearLayout.inflate(context, R.layout.v_session_limits_all_progresses, this)
        orientation = VERTICAL
    }

    private val dailyProgress: SessionLimitProgressWidget = findViewById(R.id.daily_progress)
    private val weeklyProgress: SessionLimitProgressWidget = findViewById(R.id.weekly_progress)
    private val monthlyProgress: SessionLimitProgressWidget = findViewById(R.id.monthly_progress)

    /**
     * A missing key and a key mapped to null are handled the same way, and only these three keys
     * are read. For example, a map holding only Daily shows the daily row and hides the weekly and
     * monthly rows.
     */
    fun acceptState(state: Map<SessionLimitType.Hard, SessionLimitProgressState?>) {
        val dailyState = state[SessionLimitType.Hard.Daily]
        val weeklyState = state[SessionLimitType.Hard.Weekly]
        val monthlyState = state[SessionLimitType.Hard.Monthly]

        setProgressOrHide(dailyProgress, dailyState)
        setProgressOrHide(weeklyProgress, weeklyState)
        setProgressOrHide(monthlyProgress, monthlyState)
    }

    private fun setProgressOrHide(widget: SessionLimitProgressWidget, state: SessionLimitProgressState?) {
        if (state == null) {
            widget.setGone()
        } else {
            widget.acceptState(state)
            widget.setVisible()
        }
    }

}
