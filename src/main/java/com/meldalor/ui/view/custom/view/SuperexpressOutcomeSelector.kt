/*
 * A card with three checkable outcome views, "1", "X" and "2", whose selection is encoded as a
 * bitmask. Setting state pushes the bits onto the views. A tap toggles one view, adds or removes
 * its bit, then reports the new mask through onStateChanged. Setting extras shows each outcome's
 * percentage, or hides it when the statistics are missing.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import androidx.cardview.widget.CardView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.meldalor.R
import com.meldalor.sdk.superexpress.model.SuperexpressGameExtras

class SuperexpressOutcomeSelector @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0)
    : CardView(context, attrs, defStyleAttr), View.OnClickListener {

    private val outcome1Cb: SuperexpressCheckView
    private val outcomeXCb: SuperexpressCheckView
    private val outcome2Cb: SuperexpressCheckView

    /**
     * A null value, or null stats for one outcome, passes null to setPercent, which hides that
     * percentage.
     */
    var extras: SuperexpressGameExtras? = null
        set(value) {
            field = value

            with(value) {
                outcome1Cb.setPercent(this?.win1Stats?.percent)
                outcomeXCb.setPercent(this?.drawStats?.percent)
                outcome2Cb.setPercent(this?.win2Stats?.percent)
            }
        }

    // Bitmask of selected outcomes: 1 = "1", 2 = "X", 4 = "2"
    var state: Int = 0
        set(value) {
            field = value

            // Each bit is tested on its own, so state 5 checks "1" and "2" and leaves "X"
            // unchecked.
            outcome1Cb.isChecked = (value and 1) > 0
            outcomeXCb.isChecked = (value and 2) > 0
            outcome2Cb.isChecked = (value and 4) > 0
        }

    /**
     * This is called only after a user tap, not when state is assigned in code.
     */
    var onStateChanged: ((Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.v_superexpress_outcome_selector, this, true)

        useCompatPadding = true

        outcome1Cb = findViewById(R.id.v_superexpress_outcome_selector_1)
        outcomeXCb = findViewById(R.id.v_superexpress_outcome_selector_x)
        outcome2Cb = findViewById(R.id.v_superexpress_outcome_selector_2)

        outcome1Cb.setText("1")
        outcomeXCb.setText("X")
        outcome2Cb.setText("2")

        outcome1Cb.setOnClickListener(this)
        outcomeXCb.setOnClickListener(this)
        outcome2Cb.setOnClickListener(this)
    }

    /**
     * The add-or-subtract step relies on the view's checked flag matching its bit before the tap.
     * For example, with state 1, tapping X checks it and gives 1 + 2 = 3. Tapping "1" then
     * unchecks it and gives 3 - 1 = 2.
     */
    override fun onClick(view: View) {
        (view as SuperexpressCheckView).toggle()

        // The sign is read after the toggle: +1 when the view became checked, -1 when it became
        // unchecked.
        val mask = if (view.isChecked) 1 else -1
        when(view) {
            // Each assignment runs the state setter, which rewrites all three checked flags from
            // the new mask.
            outcome1Cb -> state += 1 * mask
            outcomeXCb -> state += 2 * mask
            outcome2Cb -> state += 4 * mask
        }

        onStateChanged?.invoke(state)
    }

}
