/*
 * Shows one of three layouts inflated from R.layout.v_autobet_draw: a date with a numbered draw
 * label, a next-draw message alone, or a progress bar. Callers push an AutobetDrawWidgetState into
 * acceptState. It sets the texts, toggles the visibility of the three child views and adjusts the
 * layout gravity.
 */
package com.meldalor.superexpress.ui.widget.autobet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.welmedor.fancyprogressbar.FancyProgressBar
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible

class AutobetDrawWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This block must stay above the findViewById fields, because Kotlin runs initializers in
     * declaration order and the layout must be inflated into this view before those lookups can
     * find its children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_autobet_draw, this, true)
    }

    private val betDateWidget: TextView = findViewById(R.id.bet_date)
    private val drawingNumberWidget: TextView = findViewById(R.id.drawing_number)
    private val loadingWidget: FancyProgressBar = findViewById(R.id.progress)

    /**
     * Each branch sets the visibility of all three child views and the gravity, so the result
     * depends only on the latest state. Visibility is written only when it differs from the wanted
     * value.
     */
    fun acceptState(state: AutobetDrawWidgetState) {
        when (state) {
            is AutobetDrawWidgetState.Draw -> {
                betDateWidget.text = state.date
                drawingNumberWidget.text = context.getString(
                    R.string.superexpress_history_outcome_number,
                    state.number
                )

                with(drawingNumberWidget) {
                    if (!isVisible()) {
                        visibility = View.VISIBLE
                    }
                }
                with(betDateWidget) {
                    if (!isVisible()) {
                        visibility = View.VISIBLE
                    }
                }
                with(loadingWidget) {
                    if (!isGone()) {
                        visibility = View.GONE
                    }
                }

                setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            }
            // This branch hides the date without clearing its text. Loading likewise leaves both
            // texts as they were.
            AutobetDrawWidgetState.NoActiveDraw -> {
                drawingNumberWidget.text = context.getString(R.string.superexpress_autobets_next_draw)

                with(drawingNumberWidget) {
                    if (!isVisible()) {
                        visibility = View.VISIBLE
                    }
                }
                with(betDateWidget) {
                    if (!isGone()) {
                        visibility = View.GONE
                    }
                }
                with(loadingWidget) {
                    if (!isGone()) {
                        visibility = View.GONE
                    }
                }

                setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            }

            AutobetDrawWidgetState.Loading -> {
                with(loadingWidget) {
                    if (!isVisible()) {
                        visibility = View.VISIBLE
                    }
                }
                with(drawingNumberWidget) {
                    if (!isGone()) {
                        visibility = View.GONE
                    }
                }
                with(betDateWidget) {
                    if (!isGone()) {
                        visibility = View.GONE
                    }
                }

                // Centred gravity puts the lone progress bar in the middle, while the two text
                // states align to the start and centre vertically.
                setGravity(Gravity.CENTER)
            }
        }
    }
}
