/*
 * Renders the result of a finished two-team event: each side's icon, name and score, plus an
 * optional comment, subscore comment and extra title. acceptState writes all fields on each call
 * and dims the losing side according to the winner state. It then sets the name margins from icon
 * visibility, so setTeamInfo must run before the margin step. Team views are grouped at init so
 * that a whole side changes alpha together. onMeasure keeps the width given by the parent but
 * measures the height without a limit.
 */
package com.meldalor.event.impl.ui.widget.eventheader.eventinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.event.api.ui.state.EventWhoWinnerState
import com.meldalor.event.commons.ui.vo.eventheader.EventFullTeamFinishedVO
import com.meldalor.event.impl.R

internal class EventFullTeamFinishedWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconTeam1: ImageView
    private val iconTeam2: ImageView
    private val nameTeam1: TextView
    private val nameTeam2: TextView
    private val mainScoreTeam1: TextView
    private val mainScoreTeam2: TextView
    private val eventFinishedCommentTv: TextView
    private val subscoreCommentTv: TextView
    private val extraEventTitleTv: TextView
    private val team1Group: List<View>
    private val team2Group: List<View>

    init {
        LayoutInflater.from(context).inflate(R.layout.v_event_full_team_finished_widget, this, true)
        iconTeam1 = findViewById(R.id.icon_team_1)
        iconTeam2 = findViewById(R.id.icon_team_2)
        nameTeam1 = findViewById(R.id.team1)
        nameTeam2 = findViewById(R.id.team2)
        mainScoreTeam1 = findViewById(R.id.main_score_team1)
        mainScoreTeam2 = findViewById(R.id.main_score_team2)
        eventFinishedCommentTv = findViewById(R.id.event_finished_comment_tv)
        subscoreCommentTv = findViewById(R.id.subscore_finished_comment_tv)
        extraEventTitleTv = findViewById(R.id.extra_event_title_tv)
        // Icon, name and main score of one side, used only to set the alpha of that side as a
        // unit.
        team1Group = listOf(iconTeam1, nameTeam1, mainScoreTeam1)
        team2Group = listOf(iconTeam2, nameTeam2, mainScoreTeam2)
    }

    fun acceptState(viewObject: EventFullTeamFinishedVO) {
        setTeamInfo(iconTeam1, nameTeam1, viewObject.iconTeam1, viewObject.team1)
        setTeamInfo(iconTeam2, nameTeam2, viewObject.iconTeam2, viewObject.team2)
        setScore(mainScoreTeam1, viewObject.score1)
        setScore(mainScoreTeam2, viewObject.score2)
        eventFinishedCommentTv.setTextOrMakeGone(viewObject.comment)
        // On a draw or with no winner both sides are shown at full alpha.
        when (viewObject.whoWinnerState) {
            is EventWhoWinnerState.Team1 -> {
                team1Group.forEach { view -> view.alpha = 1.0f }
                team2Group.forEach { view -> view.alpha = 0.6f }
            }
            is EventWhoWinnerState.Team2 -> {
                team1Group.forEach { view -> view.alpha = 0.6f }
                team2Group.forEach { view -> view.alpha = 1.0f }
            }
            is EventWhoWinnerState.Draw, null -> {
                team1Group.forEach { view -> view.alpha = 1.0f }
                team2Group.forEach { view -> view.alpha = 1.0f }
            }
        }
        // Only the first team's icon decides the margin, and both names get the same value. For
        // example, a null iconTeam1 hides that icon and gives a margin of 0 to both names, even
        // when iconTeam2 is shown.
        val margin = if (iconTeam1.isVisible) dip(40) else 0
        nameTeam1.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = margin
        }
        nameTeam2.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = margin
        }
        subscoreCommentTv.setTextOrMakeGone(viewObject.subscoreComment)
        extraEventTitleTv.setTextOrMakeGone(viewObject.extraEventTitle)
    }

    /**
     * Hides the icon view when no icon is given; otherwise loads the image through IImageVO.into
     * and makes the view visible. The team name is set in both cases.
     */
    private fun setTeamInfo(
        iconView: ImageView,
        teamTextView: TextView,
        icon: IImageVO?,
        team: IStringVO
    ) {
        if (icon == null) {
            if (!iconView.isGone) {
                iconView.visibility = View.GONE
            }
        } else {
            icon.into(iconView)
            if (!iconView.isVisible) {
                iconView.visibility = View.VISIBLE
            }
        }
        teamTextView.text = team.get(context)
    }

    /**
     * Scores are optional, and setTextOrMakeGone handles both the text and the visibility of the
     * score view.
     */
    private fun setScore(scoreView: TextView, score: IStringVO?) {
        scoreView.setTextOrMakeGone(score)
    }

    // Forces the given width exactly and lets the height grow unbounded.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no height bound, the layout is as tall as its content, whatever height the parent
        // offers.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }
}
