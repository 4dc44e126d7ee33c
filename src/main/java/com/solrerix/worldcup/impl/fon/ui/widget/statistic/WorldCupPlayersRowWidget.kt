/*
 * Shows one row of up to two players, each in its own child widget taken from the inflated row
 * layout. setViewObject treats the left and right sides the same way. A present player makes its
 * child visible and is then bound into it. An absent player makes its child gone and binds
 * nothing, so the hidden child keeps its last data.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.worldcup.impl.fon.R

class WorldCupPlayersRowWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val playerLeftWidget: WorldCupPlayerLeftWidget
    private val playerRightWidget: WorldCupPlayerRightWidget

    init {
        inflate(context, R.layout.v_world_cup_players_row, this)

        playerLeftWidget = findViewById(R.id.player_left)
        playerRightWidget = findViewById(R.id.player_rigth)
    }

    fun setViewObject(viewObject: WorldCupPlayersRowVO) {
        val leftView: View = playerLeftWidget
        if (viewObject.playerLeft != null) {
            // Visibility is written only when it would change, so rebinding a row with the same
            // sides present sets nothing.
            if (!leftView.isVisible()) {
                leftView.visibility = View.VISIBLE
            }
        } else if (!leftView.isGone()) {
            leftView.visibility = View.GONE
        }
        viewObject.playerLeft?.let(playerLeftWidget::setViewObject)

        val rigthView: View = playerRightWidget
        if (viewObject.playerRight != null) {
            if (!rigthView.isVisible()) {
                rigthView.visibility = View.VISIBLE
            }
        } else if (!rigthView.isGone()) {
            rigthView.visibility = View.GONE
        }
        viewObject.playerRight?.let(playerRightWidget::setViewObject)
    }
}
