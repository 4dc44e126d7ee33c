/*
 * Shows one team's group stage row: a flag, the team name and six stat cells. setViewObject fills
 * the views from a WorldCupOverviewGroupStageTeamVO. updateWidths then widens each stat cell to at
 * least its header cell's width from a TitleWidthsPack, such as the title widget's getWidthsPack
 * result, so the columns line up under the header. Call updateWidths after setViewObject so that
 * measuring sees the current text.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.groupstage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.ImageManager
import com.solrerix.worldcup.impl.fon.R
import kotlin.ranges.coerceAtLeast

class WorldCupOverviewGroupStageTeamWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * This block must stay above the view properties, because Kotlin runs initializers in
     * declaration order and the layout has to be inflated before findViewById looks up the
     * children.
     */
    init {
        inflate(context, R.layout.v_world_cup_overview_group_stage_team, this)
    }

    private val countryFlagIv: ImageView = findViewById(R.id.group_stage_team_country_flag)
    private val teamNameTv: TextView = findViewById(R.id.group_stage_team_name)
    private val numOfGamesTv: TextView = findViewById(R.id.group_stage_points_games)
    private val numOfWinsTv: TextView = findViewById(R.id.group_stage_points_wins)
    private val numOfDrawsTv: TextView = findViewById(R.id.group_stage_points_draws)
    private val numOfLossesTv: TextView = findViewById(R.id.group_stage_points_losses)
    private val goalsDiffTv: TextView = findViewById(R.id.group_stage_points_goals_diff)
    private val pointsTv: TextView = findViewById(R.id.group_stage_points_points)

    fun setViewObject(viewObject: WorldCupOverviewGroupStageTeamVO) {
        // Requests the flag at 25 dp square and sets it on the image view from the callback.
        ImageManager.into(viewObject.countryFlag, dip(25), dip(25)) { drawable ->
            countryFlagIv.setImageDrawable(drawable)
        }
        teamNameTv.setTextOrMakeGone(viewObject.teamName)
        numOfGamesTv.setTextOrMakeGone(viewObject.numOfGames)
        numOfWinsTv.setTextOrMakeGone(viewObject.numOfWins)
        numOfDrawsTv.setTextOrMakeGone(viewObject.numOfDraws)
        numOfLossesTv.setTextOrMakeGone(viewObject.numOfLosses)
        goalsDiffTv.setTextOrMakeGone(viewObject.goalsDiff)
        pointsTv.setTextOrMakeGone(viewObject.points)
    }

    fun updateWidths(titleWidths: TitleWidthsPack) {
        // measure(0, 0) passes an UNSPECIFIED MeasureSpec, so each cell reports the width its
        // current text needs with no parent limit.
        numOfGamesTv.measure(0, 0)
        numOfWinsTv.measure(0, 0)
        numOfDrawsTv.measure(0, 0)
        numOfLossesTv.measure(0, 0)
        goalsDiffTv.measure(0, 0)
        pointsTv.measure(0, 0)

        // Takes the larger of the content width and the header width: a 30 px value under a 48 px
        // header gets 48, while a 60 px value keeps 60.
        val numOfGamesWidth = numOfGamesTv.measuredWidth.coerceAtLeast(titleWidths.gamesWidth)
        val numOfWinsWidth = numOfWinsTv.measuredWidth.coerceAtLeast(titleWidths.winsWidth)
        val numOfDrawsWidth = numOfDrawsTv.measuredWidth.coerceAtLeast(titleWidths.drawsWidth)
        val numOfLossesWidth = numOfLossesTv.measuredWidth.coerceAtLeast(titleWidths.lossesWidth)
        val goalsDiffWidth = goalsDiffTv.measuredWidth.coerceAtLeast(titleWidths.goalsDiffWidth)
        val pointsWidth = pointsTv.measuredWidth.coerceAtLeast(titleWidths.pointsWidth)

        // Assigning layoutParams back, rather than only changing them in place, makes the view
        // request a new layout with the fixed width.
        numOfGamesTv.layoutParams = numOfGamesTv.layoutParams.apply { width = numOfGamesWidth }
        numOfWinsTv.layoutParams = numOfWinsTv.layoutParams.apply { width = numOfWinsWidth }
        numOfDrawsTv.layoutParams = numOfDrawsTv.layoutParams.apply { width = numOfDrawsWidth }
        numOfLossesTv.layoutParams = numOfLossesTv.layoutParams.apply { width = numOfLossesWidth }
        goalsDiffTv.layoutParams = goalsDiffTv.layoutParams.apply { width = goalsDiffWidth }
        pointsTv.layoutParams = pointsTv.layoutParams.apply { width = pointsWidth }
    }
}
