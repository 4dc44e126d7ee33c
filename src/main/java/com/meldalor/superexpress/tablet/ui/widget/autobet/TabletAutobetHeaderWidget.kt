/*
 * A header view that shows a bet count and a formatted stake. acceptState stores the latest state
 * and fills both texts, and the info icon hands that state's formatted stake to onHelpClicked.
 */
package com.meldalor.superexpress.tablet.ui.widget.autobet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.meldalor.R
import com.meldalor.superexpress.tablet.ui.holder.autobet.TabletAutobetHeaderVO

class TabletAutobetHeaderWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val infoImageView: ImageView
    private val countTextView: TextView
    private val stakeTextView: TextView

    /**
     * Holds the last value passed to acceptState, so the info click can read it later.
     */
    private var state: TabletAutobetHeaderVO? = null

    var onHelpClicked: (String) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.v_tablet_autobet_header, this, true)

        infoImageView = findViewById(R.id.info_image_view)
        countTextView = findViewById(R.id.count)
        stakeTextView = findViewById(R.id.sum)

        infoImageView.setOnClickListener {
            // Taps before the first acceptState call are ignored, because state is still null
            // then.
            state?.let { onHelpClicked(it.formattedStake) }
        }
    }

    fun acceptState(state: TabletAutobetHeaderVO) {
        this.state = state
        // The count both picks the plural form and fills its placeholder; for example, 3 selects
        // the form for 3 and prints 3.
        countTextView.text = context.resources.getQuantityString(
                R.plurals.bets_number,
                state.stakeCount,
                state.stakeCount
        )
        stakeTextView.text = state.formattedStake
    }
}
