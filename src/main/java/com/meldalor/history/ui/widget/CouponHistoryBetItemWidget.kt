/*
 * Binds one bet from a coupon's history into a row built from an inflated layout. The row shows
 * the discipline icon, an optional time and score, the event name with its parameter filled in,
 * the bet name, an optional coefficient, and a coloured result status. acceptState reads a
 * CouponHistoryBetItem and rewrites each view. It shows or collapses the optional views based on
 * null fields and flags. currentItem is the only state kept between calls, and an item equal to it
 * is skipped.
 */
package com.meldalor.history.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldalor.R
import com.meldalor.android.extension.getColorAttr
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.ui.image.ImageManager
import com.meldalor.history.domain.model.CouponBetResult
import com.meldalor.history.domain.model.CouponHistoryBetItem
import com.meldalor.history.ui.internal.util.CouponHistoryVOUtil
import com.meldalor.utils.DisciplineUtils
import com.solrerix.core.common.ext.asCoefficientString

class CouponHistoryBetItemWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The inflation must run before the property initializers below. Kotlin runs init blocks and
     * initializers in declaration order, and findViewById only finds children that this inflation
     * has added.
     */
    init {
        inflate(context, R.layout.v_coupon_bet_widget, this)
    }

    private val disciplineIconIv: ImageView = findViewById(R.id.discipline_icon_iv)
    private val scoreTv: TextView = findViewById(R.id.score)
    private val betTimeTv: TextView = findViewById(R.id.bet_time_tv)
    private val nameTv: TextView = findViewById(R.id.name_tv)
    private val quoteNameTv: TextView = findViewById(R.id.quote_name_tv)
    private val quoteValueTv: TextView = findViewById(R.id.quote_value_tv)
    private val betStatusTv: TextView = findViewById(R.id.bet_status_tv)
    private val betResultScoreTv: TextView = findViewById(R.id.bet_result_score_tv)

    /**
     * Holds the last item bound. It is null until the first call, so the first acceptState always
     * binds.
     */
    private var currentItem: CouponHistoryBetItem? = null

    fun acceptState(item: CouponHistoryBetItem) {
        // The comparison uses the item's equals, so an equal item leaves every view untouched.
        if (currentItem == item) return
        ImageManager.into(
            disciplineIconIv,
            DisciplineUtils.icon(item.disciplineId, 36, DisciplineUtils.lightColor(item.disciplineId)))

        if (item.time != null) {
            betTimeTv.text = item.time
            // Visibility is written only when it differs from the current state. The score,
            // coefficient and status views follow the same pattern.
            if (!betTimeTv.isVisible) betTimeTv.isVisible = true
        } else {
            // isGone collapses the view so it takes no layout space, unlike INVISIBLE.
            if (!betTimeTv.isGone) betTimeTv.isGone = true
        }

        // The text is stored as a Spannable buffer, so spans in the formatted name are kept and
        // can be edited in place.
        nameTv.setText(
            CouponHistoryVOUtil.formatAndReplaceParamPlaceholder(context, item.eventName, item.paramText),
            TextView.BufferType.SPANNABLE)

        if (item.score != null) {
            scoreTv.text = item.score
            if (!scoreTv.isVisible) scoreTv.isVisible = true
        } else {
            if (!scoreTv.isGone) scoreTv.isGone = true
        }

        quoteNameTv.text = item.betName

        // The coefficient is formatted only when it will be shown. When it is hidden, its old text
        // stays but is not visible.
        if (item.shouldShowCoefficient) {
            quoteValueTv.text = item.coefficient.asCoefficientString()
            if (!quoteValueTv.isVisible) quoteValueTv.isVisible = true
        } else {
            if (!quoteValueTv.isGone) quoteValueTv.isGone = true
        }

        if (item.shouldShowState) {
            val res: String
            val colorAttr: Int

            // This when covers every CouponBetResult, which lets the compiler prove that res and
            // colorAttr are assigned. A new enum constant would stop this from compiling until it
            // is handled here.
            when (item.result) {
                CouponBetResult.WIN -> {
                    res = context.getString(R.string.history_bet_status_won)
                    colorAttr = R.attr.color_positive
                }
                CouponBetResult.LOSE -> {
                    res = context.getString(R.string.history_bet_status_lost)
                    colorAttr = R.attr.color_negative
                }
                CouponBetResult.RETURN -> {
                    res = context.getString(R.string.history_bet_status_returned)
                    colorAttr = R.attr.color_blue
                }
                CouponBetResult.SOLD -> {
                    res = context.getString(R.string.history_bet_status_sold)
                    colorAttr = R.attr.color_blue
                }
                CouponBetResult.CANCEL -> {
                    res = context.getString(R.string.history_bet_status_cancelled)
                    colorAttr = R.attr.color_900
                }
                CouponBetResult.NONE -> {
                    res = context.getString(R.string.history_item_result_registered)
                    colorAttr = R.attr.color_900
                }
            }
            // Resolves the theme attribute to a colour. Status and result score share it, so LOSE
            // paints both with color_negative.
            val textColor = context.getColorAttr(colorAttr)

            betStatusTv.setTextColor(textColor)
            betResultScoreTv.setTextColor(textColor)
            betStatusTv.text = res

            // The result score is shown here first and then collapsed below for results other than
            // WIN and LOSE. For example, RETURN ends with the status text visible and the result
            // score gone.
            if (!betResultScoreTv.isVisible) betResultScoreTv.isVisible = true

            if (!betStatusTv.isVisible) betStatusTv.isVisible = true

            // Result score is only meaningful for settled win/lose bets
            when (item.result) {
                CouponBetResult.WIN -> {
                    betResultScoreTv.text = item.resultScore
                }
                CouponBetResult.LOSE -> {
                    betResultScoreTv.text = item.resultScore
                }
                else -> {
                    if (!betResultScoreTv.isGone) betResultScoreTv.isGone = true
                }
            }
        } else {
            // With the state hidden, both the status and the result score collapse, whatever the
            // result.
            if (!betResultScoreTv.isGone) betResultScoreTv.isGone = true
            if (!betStatusTv.isGone) betStatusTv.isGone = true
        }

        // Saved only after every view is updated, so an equal item is skipped only once it has
        // been fully bound.
        currentItem = item
    }
}
