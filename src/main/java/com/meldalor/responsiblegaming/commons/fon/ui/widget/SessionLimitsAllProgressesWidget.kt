/*
 * Shows daily, weekly and monthly hard session limit progress as three stacked
 * CurrentLimitProgressWidget rows. acceptState looks up each period in the map and then either
 * fills its row or hides it.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.responsiblegaming.commons.domain.SessionLimitType
import com.meldalor.responsiblegaming.commons.fon.R

class SessionLimitsAllProgressesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_current_limits, this)
        orientation = VERTICAL
    }

    private val dailyProgress: CurrentLimitProgressWidget = findViewById(R.id.daily_progress)
    private val weeklyProgress: CurrentLimitProgressWidget = findViewById(R.id.weekly_progress)
    private val monthlyProgress: CurrentLimitProgressWidget = findViewById(R.id.monthly_progress)

    /**
     * A missing key and a null value are handled the same way. For example, a map holding only
     * Daily shows the daily row and hides the weekly and monthly rows. Entries under any other
     * keys are not read.
     */
    fun acceptState(state: Map<SessionLimitType.Hard, LimitProgressVO?>) {
        val daily = state[SessionLimitType.Hard.Daily]
        val weekly = state[SessionLimitType.Hard.Weekly]
        val monthly = state[SessionLimitType.Hard.Monthly]
        dailyProgress.setProgressOrHide(daily)
        weeklyProgress.setProgressOrHide(weekly)
        monthlyProgress.setProgressOrHide(monthly)
    }

    private fun CurrentLimitProgressWidget.setProgressOrHide(state: LimitProgressVO?) {
        if (state == null) {
            if (!isGone) visibility = View.GONE
        } else {
            // The state is applied before the row is made visible, so a row that reappears already
            // shows its new values.
            acceptState(state)
            if (!isVisible) visibility = View.VISIBLE
        }
    }
}
