/*
 * Displays a finished event's two team names, their scores and a result comment taken from an
 * EventInfoVO. The constructor inflates the layout and caches the five text views. setResult then
 * fills them and colours the lower score with the finished_event_losed_team_score colour.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.vo.EventInfoVO
import org.jetbrains.anko.textColor

class FinishedEventInfoView @JvmOverloads constructor(context: Context,
                                                      attributeSet: AttributeSet? = null,
                                                      defAttr: Int = 0)
    : FrameLayout(context, attributeSet, defAttr) {

    private val firstTeamNameTv: TextView
    private val secondTeamNameTv: TextView
    private val firstTeamScoreTv: TextView
    private val secondTeamScoreTv: TextView
    private val resultCommentTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_finished_event_info, this, true)

        firstTeamNameTv = findViewById(R.id.v_finished_team1_name_tv)
        secondTeamNameTv = findViewById(R.id.v_finished_team2_name_tv)
        firstTeamScoreTv = findViewById(R.id.v_finished_team_1_score_tv)
        secondTeamScoreTv = findViewById(R.id.v_finished_team_2_score_tv)
        resultCommentTv = findViewById(R.id.v_finished_result_comment_tv)
    }

    fun setResult(result: EventInfoVO) {
        firstTeamNameTv.text = result.team1Name
        secondTeamNameTv.text = result.team2Name
        // A missing score shows as a dash.
        firstTeamScoreTv.text = result.team1Score?.toString() ?: "-"
        secondTeamScoreTv.text = result.team2Score?.toString() ?: "-"
        resultCommentTv.text = result.comment

        val firstTeamScore = result.team1Score
        val secondTeamScore = result.team2Score
        // Colouring needs both scores; if either is missing, neither score view's colour is
        // changed.
        if (firstTeamScore != null && secondTeamScore != null) {
            // Only the lower score is recoloured: 3 to 1 recolours the second team's score, 1 to 3
            // recolours the first's, and a 2 to 2 draw recolours neither.
            if (firstTeamScore > secondTeamScore) {
                secondTeamScoreTv.textColor = ContextCompat.getColor(context, R.color.finished_event_losed_team_score)
            } else if (firstTeamScore < secondTeamScore) {
                firstTeamScoreTv.textColor = ContextCompat.getColor(context, R.color.finished_event_losed_team_score)
            }
        }
    }
}
