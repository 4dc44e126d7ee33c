/*
 * Left-hand player view that only passes the left layout to WorldCupPlayerBaseWidget, which finds
 * and binds every view.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import android.content.Context
import android.util.AttributeSet
import com.solrerix.worldcup.impl.fon.R

internal class WorldCupPlayerLeftWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WorldCupPlayerBaseWidget(context, attrs, defStyleAttr, R.layout.v_world_cup_team_player_left) {

    /**
     * Adds nothing beyond the base binding.
     */
    override fun setViewObject(viewObject: WorldCupPlayerVO) {
        super.setViewObject(viewObject)
    }
}
