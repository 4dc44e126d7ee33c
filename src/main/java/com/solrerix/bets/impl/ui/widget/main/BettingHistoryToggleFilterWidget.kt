/*
 * Custom FrameLayout that shows one toggle-style bet filter. It inflates its own layout and then
 * reflects a BetTypeFilterState.Toggle's isEnabled flag as the selected state of the container and
 * its icon.
 */
package com.solrerix.bets.impl.ui.widget.main

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.solrerix.bets.impl.R
import com.solrerix.bets.impl.ui.data.BetTypeFilterState

class BettingHistoryToggleFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val containerFl: FrameLayout
    private val filterIv: ImageView

    init {
        // View.inflate with this as root attaches the layout's children here, so the findViewById
        // lookups below must come after it.
        inflate(context, R.layout.v_betting_history_toggle_filter, this)
        containerFl = findViewById(R.id.container_fl)
        filterIv = findViewById(R.id.filter_iv)
    }

    /**
     * Puts both views into the same selected state, so the container and the icon always match the
     * toggle's isEnabled value.
     */
    fun setViewObject(viewObject: BetTypeFilterState.Toggle) {
        containerFl.isSelected = viewObject.isEnabled
        filterIv.isSelected = viewObject.isEnabled
    }
}
