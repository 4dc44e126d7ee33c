/*
 * Renders one bet row of a coupon history as a ConstraintLayout with an inflated layout and cached
 * child views. Callers push data through acceptState, which fills the discipline icon, event name,
 * bet name, coefficient, a live timer and a status/score block. The colors of the status block
 * depend on whether the bet is still unsettled or has a result. The widget shares two pieces of
 * state across calls: the last rendered item, which lets an equal item skip redrawing, and the
 * EventTimerHandler owned by the row. That handler is started, cancelled or dropped by
 * acceptState, onVisibilityChanged and releaseResources. Calling releaseResources before reusing
 * the row makes the next acceptState redraw even an equal item.
 */
package com.meldalor.history.impl.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils

import com.solrerix.core.common.ext.asCoefficientString
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.history.api.domain.model.CouponBetResult
import com.meldalor.history.api.domain.model.CouponHistoryBetItem
import com.meldalor.history.impl.R
import com.meldalor.history.impl.ui.util.CouponHistoryVOUtil
import com.google.android.material.textview.MaterialTextView

class CouponHistoryBetItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are looked up once in init so that acceptState, which can run many times, never
     * searches the hierarchy again.
     */
    private val disciplineIconIv: ImageView
    private val nameTv: TextView
    private val quoteNameTv: TextView
    private val quoteValueTv: TextView
    private val statusContainer: LinearLayout
    private val statusTv: MaterialTextView
    private val scoreTv: MaterialTextView
    private val timerTv: MaterialTextView

    /**
     * The widget owns this handler alone: acceptState replaces it for unsettled bets with a timer,
     * and it is cancelled and nulled for settled bets and on release.
     */
    private var eventTimerHandler: EventTimerHandler? = null

    /**
     * This holds the last item passed to acceptState, and null forces the next call to redraw. It
     * is only set after every view has been updated.
     */
    private var currentItem: CouponHistoryBetItem? = null

    init {
        // Inflating with this as the root attaches the layout's children to the widget, so it must
        // run before the findViewById calls below.
        inflate(context, R.layout.v_coupon_bet_widget, this)
        disciplineIconIv = findViewById(R.id.discipline_icon_iv)
        nameTv = findViewById(R.id.name_tv)
        quoteNameTv = findViewById(R.id.quote_name_tv)
        quoteValueTv = findViewById(R.id.quote_value_tv)
        statusContainer = findViewById(R.id.status_container)
        // The status and score views are searched inside statusContainer rather than in the whole
        // widget.
        statusTv = statusContainer.findViewById(R.id.status_text_view)
        scoreTv = statusContainer.findViewById(R.id.score_text_view)
        timerTv = findViewById(R.id.timer_text_view)
    }

    /**
     * Метод для обновления виджета при каждом изменении состояния.
     */
    fun acceptState(item: CouponHistoryBetItem, clock: IClock) {
        // The check uses ==, so an item equal to the last one leaves every view, including a
        // running timer, untouched.
        if (currentItem == item) return

        ImageManager.into(
            disciplineIconIv,
            DisciplineUtils.icon(
                item.disciplineId,
                36,
                DisciplineUtils.indicatorColor(item.disciplineId)
            )
        )

        // The SPANNABLE buffer type makes the TextView keep the formatted name as a Spannable, so
        // that spans in it are preserved.
        nameTv.setText(
            CouponHistoryVOUtil.formatAndReplaceParamPlaceholder(
                context,
                item.eventName,
                item.paramText
            ),
            TextView.BufferType.SPANNABLE
        )

        quoteNameTv.text = item.betName

        if (item.shouldShowCoefficient) {
            quoteValueTv.text = item.coefficient.asCoefficientString()

            // Visibility is compared before it is assigned, so the setter is called only when the
            // state actually changes.
            if (!quoteValueTv.isVisible)
                quoteValueTv.visibility = VISIBLE
        } else {
            if (!quoteValueTv.isGone)
                quoteValueTv.visibility = GONE
        }

        // The timer only runs while the bet is unsettled; once a result arrives the view is
        // hidden and the existing handler is cancelled and cleared.
        if (item.timer != null && item.result == CouponBetResult.NONE) {
            if (!timerTv.isVisible) {
                timerTv.visibility = VISIBLE
            }

            // The old handler is cancelled before it is replaced, so its callback stops writing
            // into timerTv and two timers never update the same view.
            eventTimerHandler?.cancel()
            // The !! relies on the null check in the condition above. Each string the handler
            // produces becomes the timer text.
            eventTimerHandler = EventTimerHandler(clock, item.timer!!) {
                timerTv.text = it
            }.also {
                it.start()
            }
        } else {
            eventTimerHandler?.cancel()
            eventTimerHandler = null
            if (!timerTv.isGone) {
                timerTv.visibility = GONE
            }
        }

        if (item.result == CouponBetResult.NONE) {
            // A score row appears only when it is not suppressed and at least one score exists.
            // Otherwise the status shows item.time in normal case and the score view is hidden.
            if (!item.isDontShowScore && (item.betScore != null || item.currentScore != null)) {
                statusTv.text = context.getString(R.string.coupon_history_score)
                statusTv.isAllCaps = true
                // A missing bet score is treated as "0:0". For example, betScore null and
                // currentScore "1:0" render as grey "0:0", then the arrow and "1:0" in the key
                // accent color.
                val betScore = item.betScore ?: "0:0"

                // When the live score equals the bet score, or is missing, only the bet score is
                // shown in grey. For example, "2:1" and "2:1" give a plain grey "2:1".
                if (betScore != item.currentScore && item.currentScore != null) {
                    scoreTv.text = SpannableStringBuilder()
                        .append(
                            betScore,
                            ForegroundColorSpan(
                                context.getColorAttr(R.attr.color_grey_500_100)
                            ),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        .append(' ')
                        .append(
                            context.getText(R.string.history_bet_arrow),
                            ForegroundColorSpan(
                                context.getColorAttr(R.attr.color_accent_key_100)
                            ),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        .append(' ')
                        .append(
                            item.currentScore,
                            ForegroundColorSpan(
                                context.getColorAttr(R.attr.color_accent_key_100)
                            ),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                } else {
                    scoreTv.text = betScore
                    scoreTv.setTextColorAttr(R.attr.color_grey_500_100)
                }

                if (!scoreTv.isVisible)
                    scoreTv.visibility = VISIBLE
            } else {
                statusTv.text = item.time
                statusTv.isAllCaps = false

                if (!scoreTv.isGone)
                    scoreTv.visibility = GONE
            }

            // The unsettled bet gets a neutral grey background, which the result branch replaces
            // with a tint of the result color.
            statusContainer.setBackgroundColor(
                context.getColorAttr(R.attr.color_grey_500_10)
            )
        } else {
            // WIN maps to the positive accent and LOSE to the negative accent, while RETURN,
            // CANCEL and SOLD fall back to the key accent. This color drives the arrow, the final
            // score and the background.
            val resultColorAttrRes = when (item.result) {
                CouponBetResult.WIN -> R.attr.color_accent_positive_100
                CouponBetResult.LOSE -> R.attr.color_accent_negative_100
                else -> R.attr.color_accent_key_100
            }

            if (item.resultScore != null) {
                statusTv.text = context.getString(R.string.coupon_history_score)
                statusTv.isAllCaps = true

                // With no bet score, or one equal to the result, only the result score is shown.
                // It is green-style for WIN and red-style for LOSE, and other results use grey
                // rather than the key accent chosen above.
                if (item.betScore == null || item.resultScore == item.betScore) {
                    scoreTv.text = item.resultScore
                    val scoreColorAttrRes = when (item.result) {
                        CouponBetResult.WIN -> R.attr.color_accent_positive_100
                        CouponBetResult.LOSE -> R.attr.color_accent_negative_100
                        else -> R.attr.color_grey_500_100
                    }
                    scoreTv.setTextColorAttr(scoreColorAttrRes)
                } else {
                    // Differing scores render as the bet score in grey, then the arrow and the
                    // result score in the result color, e.g. "0:0 → 2:1".
                    scoreTv.text = SpannableStringBuilder()
                        .append(
                            item.betScore,
                            ForegroundColorSpan(
                                context.getColorAttr(R.attr.color_grey_500_100)
                            ),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        .append(' ')
                        .append(
                            context.getText(R.string.history_bet_arrow),
                            ForegroundColorSpan(
                                context.getColorAttr(resultColorAttrRes)
                            ),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        .append(' ')
                        .append(
                            item.resultScore,
                            ForegroundColorSpan(
                                context.getColorAttr(resultColorAttrRes)
                            ),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                }

                if (!scoreTv.isVisible)
                    scoreTv.visibility = VISIBLE
            } else {
                // Without a result score, the status shows a text for the outcome in normal case
                // and the score view is hidden. The when covers every enum value, so it compiles
                // as an expression.
                statusTv.setText(
                    when (item.result) {
                        CouponBetResult.WIN -> R.string.history_bet_status_won
                        CouponBetResult.LOSE -> R.string.history_bet_status_lost
                        CouponBetResult.RETURN -> R.string.history_bet_status_returned
                        CouponBetResult.CANCEL -> {
                            R.string.history_bet_status_cancelled
                        }
                        CouponBetResult.SOLD -> R.string.history_bet_status_sold
                        CouponBetResult.NONE -> {
                            R.string.history_bet_status_registered
                        }
                    }
                )
                statusTv.isAllCaps = false

                if (!scoreTv.isGone)
                    scoreTv.visibility = GONE
            }

            // An alpha of 25 out of 255, about 10%, turns the result color into a faint background
            // tint behind the status.
            statusContainer.setBackgroundColor(
                ColorUtils.setAlphaComponent(
                    context.getColorAttr(resultColorAttrRes), 25
                )
            )
        }

        currentItem = item
    }

    /**
     * Метод для очистки внутренних ресурсов виджета, таких как таймер.
     */
    fun releaseResources() {
        // The handler is cancelled and dropped. Clearing currentItem means a later acceptState
        // with an equal item still redraws and creates a new timer if needed.
        eventTimerHandler?.cancel()
        eventTimerHandler = null
        currentItem = null
    }

    /**
     * The callback runs for visibility changes of this view or its ancestors. The handler is kept
     * on cancel so that it can be started again when the row becomes visible.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            eventTimerHandler?.start()
        } else {
            eventTimerHandler?.cancel()
        }
    }
}
