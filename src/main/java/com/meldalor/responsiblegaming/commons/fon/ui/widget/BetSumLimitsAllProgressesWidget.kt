/*
 * Displays up to four bet-sum limit progress rows (single, daily, weekly and monthly) in one
 * vertical layout inflated from a fixed layout resource. The init block binds each row by id once.
 * acceptState then looks up each kind in the given map and forwards it to the matching row, hiding
 * any row whose entry is missing or null.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.responsiblegaming.commons.fon.R
import com.meldalor.responsiblegaming.commons.network.dto.BetSumLimitKind

class BetSumLimitsAllProgressesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val singleProgress: CurrentLimitProgressWidget
    private val dailyProgress: CurrentLimitProgressWidget
    private val weeklyProgress: CurrentLimitProgressWidget
    private val monthlyProgress: CurrentLimitProgressWidget

    init {
        inflate(context, R.layout.v_bet_sum_current_limits, this)
        orientation = VERTICAL

        singleProgress = findViewById(R.id.single_progress)
        dailyProgress = findViewById(R.id.daily_progress)
        weeklyProgress = findViewById(R.id.weekly_progress)
        monthlyProgress = findViewById(R.id.monthly_progress)
    }

    /**
     * A kind missing from the map and a kind mapped to null both read as null here, so either case
     * hides that row. Only these four keys are read.
     */
    fun acceptState(state: Map<BetSumLimitKind, LimitProgressVO?>) {
        val single = state[BetSumLimitKind.SINGLE]
        val daily = state[BetSumLimitKind.DAILY]
        val weekly = state[BetSumLimitKind.WEEKLY]
        val monthly = state[BetSumLimitKind.MONTHLY]

        singleProgress.setProgressOrHide(single)
        dailyProgress.setProgressOrHide(daily)
        weeklyProgress.setProgressOrHide(weekly)
        monthlyProgress.setProgressOrHide(monthly)
    }

    // Shows the progress for a present limit, hides the widget when the limit is absent
    private fun CurrentLimitProgressWidget.setProgressOrHide(state: LimitProgressVO?) {
        if (state == null) {
            // The current visibility is checked first, so it is assigned only when it actually
            // changes; the same holds for the visible branch below.
            if (!isGone()) {
                visibility = View.GONE
            }
        } else {
            // The row is filled with the new texts and percent before its own visibility is
            // switched on.
            acceptState(state)
            if (!isVisible()) {
                visibility = View.VISIBLE
            }
        }
    }

}
