/*
 * Renders a top event as one or two horizontal rows, each holding a serve indicator with the team
 * name followed by one text view per score. updateTopEvent picks the layout from which team names
 * are present. It then either rewrites the text of the existing views in place or clears the
 * container and builds new rows, and the VO kept from the previous call decides which. In the
 * two-team layout each score column shares one width across both rows, the wider of the two
 * measured texts, and is centred when both texts have equal length or end-aligned otherwise.
 * Children are addressed by position, so row and cell order must match what the builders create:
 * indicator first, then scores.
 */
package com.meldalor.top.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.top.ui.holder.TopEventVO
import com.meldalor.top.ui.vo.TopScoreVO
import com.google.android.material.textview.MaterialTextView
import kotlin.math.max

/**
 * Stacks team rows vertically; the update methods cast every child to a row ViewGroup and every
 * row's first cell to ServeIndicator, which holds only for rows built by
 * createTeamNameAndScoresContainer.
 */
internal class TopEventContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Last rendered VO, null until the first update; areViewsReusable compares each new VO against
     * it, so it must be assigned only after rendering.
     */
    private var vo: TopEventVO? = null

    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        // The spacing drawable is drawn only between rows, never before the first or after the
        // last, because of SHOW_DIVIDER_MIDDLE.
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_h_4)
    }

    fun updateTopEvent(vo: TopEventVO) {
        when {
            // Both names present gives two rows; a blank but non-null team2Name still takes this
            // branch.
            vo.team1Name != null && vo.team2Name != null -> {
                if (areViewsReusable(vo)) {
                    // Scores are passed as reversed views, so the last list entry appears first in
                    // the row, e.g. [6, 4, 7] shows as 7, 4, 6; styles still follow each score's
                    // own index.
                    updateTwoTeams(
                        team1Name = vo.team1Name,
                        team2Name = vo.team2Name,
                        team1Serving = vo.team1Serving,
                        team2Serving = vo.team2Serving,
                        team1Score = vo.team1Scores?.asReversed(),
                        team2Score = vo.team2Scores?.asReversed(),
                        isBlocked = vo.isBlocked
                    )
                } else {
                    populateTwoTeams(
                        team1Name = vo.team1Name,
                        team2Name = vo.team2Name,
                        team1Serving = vo.team1Serving,
                        team2Serving = vo.team2Serving,
                        team1Score = vo.team1Scores?.asReversed(),
                        team2Score = vo.team2Scores?.asReversed(),
                        isBlocked = vo.isBlocked
                    )
                }
                // Visibility is written only when it actually changes.
                if (!isVisible) {
                    visibility = VISIBLE
                }
            }
            // Only team1 present gives a single row, with scores kept in list order rather than
            // reversed.
            vo.team1Name != null -> {
                if (areViewsReusable(vo)) {
                    updateSingleTeam(
                        teamName = vo.team1Name,
                        teamServing = vo.team1Serving,
                        teamScore = vo.team1Scores,
                        isBlocked = vo.isBlocked
                    )
                } else {
                    populateSingleTeam(
                        teamName = vo.team1Name,
                        teamServing = vo.team1Serving,
                        teamScore = vo.team1Scores,
                        isBlocked = vo.isBlocked
                    )
                }
                if (!isVisible) {
                    visibility = VISIBLE
                }
            }
            else -> {
                // Without a team1 name nothing is shown, but the VO is still stored below.
                if (!isGone) {
                    visibility = View.GONE
                }
            }
        }

        // Stored after rendering so the next call compares against what is currently on screen.
        this.vo = vo
    }

    private fun areViewsReusable(vo: TopEventVO): Boolean {
        // Reuse by score count is checked only when both the old and the new event have two team
        // names.
        val areReusablePreviousEventViews = this.vo?.team1Name != null && this.vo?.team2Name != null
        val areReusableNewEventViews = vo.team1Name != null && vo.team2Name != null
        if (areReusablePreviousEventViews && areReusableNewEventViews) {
            // Views are reused only when the previous vo's team1 and team2 score counts equal the
            // new vo's team1 and team2 score counts; otherwise the tree is rebuilt. Reuse relies
            // on the existing rows holding exactly one score widget per entry, because updates
            // index the lists directly.
            return (this.vo?.team1Scores?.size) == (vo.team1Scores?.size) &&
                (this.vo?.team2Scores?.size) == (vo.team2Scores?.size)
        }
        val isPreviousVoTeam2NameEmpty =
            this.vo?.team1Name != null && this.vo?.team2Name?.isBlank() == true
        val isNewVoTeam2NameEmpty = vo.team1Name != null && vo.team2Name?.isBlank() == true
        if (isPreviousVoTeam2NameEmpty && isNewVoTeam2NameEmpty) {
            return (this.vo?.team1Scores?.size) == (vo.team2Scores?.size)
        }
        // Any other pairing, including the first call with no previous VO and any change between
        // one and two rows, rebuilds the views.
        return false
    }

    private fun updateSingleTeam(
        teamName: String,
        teamServing: Boolean,
        teamScore: List<TopScoreVO>?,
        isBlocked: Boolean
    ) {
        // Rewrites every row in place: cell 0 is the indicator and cell n shows teamScore[n - 1];
        // the !! relies on the row having been built from a non-null list with at least as many
        // scores as there are cells.
        for (teamIndex in 0 until childCount) {
            val teamWidget = getChildAt(teamIndex) as ViewGroup
            for (scoreIndex in 0 until teamWidget.childCount) {
                if (scoreIndex == 0) {
                    (teamWidget.getChildAt(scoreIndex) as ServeIndicator).apply {
                        updateTeamName(teamName)
                        showServeIndicator(teamServing)
                        isBlocked(isBlocked)
                    }
                } else {
                    val scoreWidget = teamWidget.getChildAt(scoreIndex) as TextView
                    scoreWidget.text = teamScore!![scoreIndex - 1].value
                }
            }
        }
    }

    private fun populateSingleTeam(
        teamName: String,
        teamServing: Boolean,
        teamScore: List<TopScoreVO>?,
        isBlocked: Boolean
    ) {
        // Rebuilds from scratch as one full-width row.
        removeAllViews()

        createSingleTeamScoresWidgets(teamScore).also {
            addView(
                createTeamNameAndScoresContainer(
                    teamName = teamName,
                    teamServing = teamServing,
                    scoreWidgets = it,
                    isBlocked = isBlocked
                ),
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
        }
    }

    private fun updateTwoTeams(
        team1Name: String,
        team2Name: String,
        team1Serving: Boolean,
        team2Serving: Boolean,
        team1Score: List<TopScoreVO>?,
        team2Score: List<TopScoreVO>?,
        isBlocked: Boolean
    ) {
        for (teamIndex in 0 until childCount) {
            val teamWidget = getChildAt(teamIndex) as ViewGroup
            for (scoreIndex in 0 until teamWidget.childCount) {
                if (scoreIndex == 0) {
                    (teamWidget.getChildAt(scoreIndex) as ServeIndicator).apply {
                        // Row 0 takes the team 1 values and any later row takes the team 2 values.
                        if (teamIndex == 0) {
                            updateTeamName(team1Name)
                            showServeIndicator(team1Serving)
                        } else {
                            updateTeamName(team2Name)
                            showServeIndicator(team2Serving)
                        }
                        isBlocked(isBlocked)
                    }
                } else {
                    val scoreWidget = teamWidget.getChildAt(scoreIndex) as TextView
                    if (teamIndex == 0) {
                        scoreWidget.text = team1Score!![scoreIndex - 1].value
                    } else {
                        // Row 0 was rewritten in the earlier pass of the outer loop, so both cells
                        // of this column already hold current text when they are re-measured here.
                        scoreWidget.text = team2Score!![scoreIndex - 1].value
                        val team1ScoreWidget =
                            (getChildAt(0) as ViewGroup).getChildAt(scoreIndex) as TextView
                        // Passing MeasureSpec.UNSPECIFIED as the whole spec means size 0 with no
                        // limit, so measuredWidth is the text's natural width.
                        team1ScoreWidget.measure(
                            MeasureSpec.UNSPECIFIED,
                            MeasureSpec.UNSPECIFIED
                        )
                        scoreWidget.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                        // Both cells take the wider width, e.g. 40 px for "15" and 22 px for "7"
                        // gives 40 px to each, keeping the column aligned across the two rows.
                        max(team1ScoreWidget.measuredWidth, scoreWidget.measuredWidth).also {
                            team1ScoreWidget.updateLayoutParams { width = it }
                            scoreWidget.updateLayoutParams { width = it }
                        }
                        // Equal text lengths are centred; otherwise both are end-aligned so the
                        // last digits line up, e.g. "15" above "7".
                        if (team1ScoreWidget.text.length == scoreWidget.text.length) {
                            team1ScoreWidget.gravity = Gravity.CENTER_HORIZONTAL
                            scoreWidget.gravity = Gravity.CENTER_HORIZONTAL
                        } else {
                            team1ScoreWidget.gravity = Gravity.END
                            scoreWidget.gravity = Gravity.END
                        }
                    }
                }
            }
        }
    }

    /**
     * Each widget keeps its own natural width, since there is no second row to align with.
     */
    private fun createSingleTeamScoresWidgets(team1Score: List<TopScoreVO>?) =
        mutableListOf<ScoreWidgetData>().also { scoreWidgetDataList ->
            team1Score?.forEach { score ->
                val scoreWidget = createScoreWidget(score)
                scoreWidget.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                scoreWidgetDataList.add(ScoreWidgetData(scoreWidget, scoreWidget.measuredWidth))
            }
        }

    private fun createTwoTeamsScoresWidgets(team1Score: List<TopScoreVO>?, team2Score: List<TopScoreVO>?) =
        listOf(mutableListOf<ScoreWidgetData>(), mutableListOf<ScoreWidgetData>()).also { notEmptyWidgets ->
            team1Score?.zip(team2Score ?: emptyList())?.forEach { scoreVoPair ->
                val team1ScoreWidget = createScoreWidget(scoreVoPair.first)
                val team2ScoreWidget = createScoreWidget(scoreVoPair.second)

                team1ScoreWidget.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                team2ScoreWidget.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                val maxWidth = max(team1ScoreWidget.measuredWidth, team2ScoreWidget.measuredWidth)

                // Same gravity rule as updateTwoTeams, decided once per column when the cells are
                // created.
                when (team1ScoreWidget.text.length == team2ScoreWidget.text.length) {
                    true -> Gravity.CENTER_HORIZONTAL
                    else -> Gravity.END
                }.also {
                    team1ScoreWidget.gravity = it
                    team2ScoreWidget.gravity = it
                }

                notEmptyWidgets[0].add(
                    ScoreWidgetData(
                        widget = team1ScoreWidget,
                        width = maxWidth
                    )
                )
                notEmptyWidgets[1].add(
                    ScoreWidgetData(
                        widget = team2ScoreWidget,
                        width = maxWidth
                    )
                )
            }
        }

    private fun createTeamNameAndScoresContainer(
        teamName: String,
        teamServing: Boolean,
        scoreWidgets: List<ScoreWidgetData>?,
        isBlocked: Boolean
    ): ViewGroup {
        // The row is horizontal with fixed spacing between cells; the indicator comes first
        // because the update methods treat cell 0 as the indicator.
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_8)
            // Zero width with weight 1 lets the indicator fill whatever space the fixed-width
            // score cells leave.
            addView(
                createServeIndicator(teamName, teamServing, isBlocked),
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            )
            scoreWidgets?.forEach {
                // Each score cell gets the width recorded in its ScoreWidgetData, which in the
                // two-team layout is the width shared by the whole column.
                addView(it.widget, MarginLayoutParams(it.width, LayoutParams.WRAP_CONTENT))
            }
        }
    }

    private fun populateTwoTeams(
        team1Name: String,
        team2Name: String,
        team1Serving: Boolean,
        team2Serving: Boolean,
        team1Score: List<TopScoreVO>?,
        team2Score: List<TopScoreVO>?,
        isBlocked: Boolean
    ) {
        // Clears the old rows before adding two new ones in team order, which updateTwoTeams
        // relies on when it maps row 0 to team 1.
        removeAllViews()

        val scoreWidgets = createTwoTeamsScoresWidgets(team1Score, team2Score)

        addView(
            createTeamNameAndScoresContainer(
                teamName = team1Name,
                teamServing = team1Serving,
                scoreWidgets = scoreWidgets.getOrNull(0),
                isBlocked = isBlocked
            ),
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
        addView(
            createTeamNameAndScoresContainer(
                teamName = team2Name,
                teamServing = team2Serving,
                scoreWidgets = scoreWidgets.getOrNull(1),
                isBlocked = isBlocked
            ),
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
    }

    private fun createServeIndicator(teamName: String, teamServing: Boolean, isBlocked: Boolean): View =
        ServeIndicator(context).apply {
            updateTeamName(teamName)
            showServeIndicator(teamServing)
            isBlocked(isBlocked)
        }

    private fun createScoreWidget(score: TopScoreVO): TextView =
        MaterialTextView(context).apply {
            // Text style follows the score's own index: 0 takes the first style, 1 the second, and
            // any other value the third.
            score.index.also {
                TextViewCompat.setTextAppearance(
                    this,
                    when (it) {
                        0 -> R.style.TopWidget_Score_First
                        1 -> R.style.TopWidget_Score_Second
                        else -> R.style.TopWidget_Score_Third
                    }
                )
            }
            text = score.value
            // Initial alignment for a single row; the two-team builders overwrite this gravity per
            // column.
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }

    /**
     * Pairs a score view with the layout width it should receive when added to a row.
     */
    class ScoreWidgetData(
        val widget: TextView,
        val width: Int
    )
}
