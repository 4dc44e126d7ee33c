/*
 * Shows the header row of a group stage table: the group name plus column titles for games, wins,
 * draws, losses, goal difference and points. setViewObject sets only the name, and the column
 * titles come from the inflated layout. getWidthsPack reports the titles' natural widths so that
 * team rows can match them through updateWidths.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.groupstage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.worldcup.impl.fon.R

class WorldCupOverviewGroupStageTitleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation must come before the findViewById property initializers below, which run in
     * declaration order.
     */
    init {
        inflate(context, R.layout.v_world_cup_overview_group_stage_title, this)
    }

    private val nameTv: TextView = findViewById(R.id.group_stage_title_name)
    private val gamesTv: TextView = findViewById(R.id.group_stage_title_games)
    private val winsTv: TextView = findViewById(R.id.group_stage_title_wins)
    private val drawsTv: TextView = findViewById(R.id.group_stage_title_draws)
    private val lossesTv: TextView = findViewById(R.id.group_stage_title_losses)
    private val goalsDiffTv: TextView = findViewById(R.id.group_stage_title_goals_diff)
    private val pointsTv: TextView = findViewById(R.id.group_stage_title_points)

    fun setViewObject(viewObject: WorldCupOverviewGroupStageTitleVO) {
        nameTv.setTextOrMakeGone(viewObject.name)
    }

    fun getWidthsPack(): TitleWidthsPack {
        // An UNSPECIFIED measure lets each title report its natural text width, whatever the
        // parent's current layout pass is.
        gamesTv.measure(0, 0)
        winsTv.measure(0, 0)
        drawsTv.measure(0, 0)
        lossesTv.measure(0, 0)
        goalsDiffTv.measure(0, 0)
        pointsTv.measure(0, 0)
        return TitleWidthsPack(
            gamesTv.measuredWidth,
            winsTv.measuredWidth,
            drawsTv.measuredWidth,
            lossesTv.measuredWidth,
            goalsDiffTv.measuredWidth,
            pointsTv.measuredWidth
        )
    }
}
