/*
 * Renders one sporting event as rows of team name, penalty badge, serve dot, red-card label and
 * score columns, inside a vertical LinearLayout that is either rebuilt or patched in place from a
 * TopEventVO. updateTopEvent picks a two-team, one-team or event-name layout; if the previously
 * stored vo has the same shape, it walks the existing hierarchy by child index and rewrites text
 * and visibility, otherwise it clears the container and rebuilds it through the create* factories.
 * The update walks depend on the exact child order those factories produce, so both sides must
 * change together. Score columns of the two teams share a measured width so they line up. A
 * penalty-count label is placed above the team block in a pre-draw callback that uses the shared
 * offsetViewBounds rect.
 */
package com.meldalor.top.impl.fon.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.core.sportbook.commons.ui.view.penalty.TeamPenaltyWidget
import com.meldalor.core.sportbook.commons.ui.view.scorechange.ScoreChangeWidget
import com.meldalor.core.sportbook.commons.ui.vo.penalty.TeamPenaltyVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO
import com.meldalor.top.commons.ui.vo.TopScoreVO
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.vo.TopEventVO
import com.google.android.material.textview.MaterialTextView
import kotlin.math.max

/**
 * Vertical container for one event; it keeps the last bound vo so the next bind can choose between
 * patching and rebuilding its children.
 */
class TopEventContainer @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Last vo given to updateTopEvent; null until the first call, so areViewsReusable returns
     * false and the first bind always rebuilds.
     */
    private var vo: TopEventVO? = null
    /**
     * Scratch rect reused by every pre-draw callback from adjustAndShowPenaltyCount; each callback
     * fills it and reads it before returning, so callbacks do not see each other's values.
     */
    internal val offsetViewBounds = Rect()

    init {
        // Children are stacked vertically, with the space_h_4 drawable drawn between neighbouring
        // children.
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_h_4)
    }

    /**
     * Binds a new event. The branch depends on which names are present: both team names, only
     * team1Name, or neither, in which case eventName is shown as a single row. Each branch patches
     * the current views or rebuilds them, depending on areViewsReusable. The callback is passed
     * only to the patch path, where it reaches ScoreChangeWidget.acceptState.
     */
    fun updateTopEvent(vo: TopEventVO, onAnimationEndCallback: ScoreChangeOnAnimationEndCallback? = null) {
        when {
            vo.team1Name != null && vo.team2Name != null -> {
                if (areViewsReusable(vo)) { // Update
                    updateTwoTeams(
                            team1Name = vo.team1Name,
                            team2Name = vo.team2Name,
                            team1Serving = vo.team1Serving,
                            team2Serving = vo.team2Serving,
                            team1Score = vo.team1Scores?.take(3)?.asReversed(),
                            team2Score = vo.team2Scores?.take(3)?.asReversed(),
                            team1PenaltyVO = vo.eventPenaltyVO?.team1PenaltyVO,
                            team2PenaltyVO = vo.eventPenaltyVO?.team2PenaltyVO,
                            penaltyCount = vo.eventPenaltyVO?.penaltiesCount,
                            isBlocked = vo.isBlocked,
                            team1RedCardCount = vo.team1RedCard,
                            team2RedCardCount = vo.team2RedCard,
                            scoreChangeVO = vo.eventScoreChangesVO,
                            onAnimationEndCallback = onAnimationEndCallback
                    )
                } else { // Populate
                    populateTwoTeams(
                            team1Name = vo.team1Name,
                            team2Name = vo.team2Name,
                            team1Serving = vo.team1Serving,
                            team2Serving = vo.team2Serving,
                            team1Score = vo.team1Scores?.take(3)?.asReversed(),
                            team2Score = vo.team2Scores?.take(3)?.asReversed(),
                            team1PenaltyVO = vo.eventPenaltyVO?.team1PenaltyVO,
                            team2PenaltyVO = vo.eventPenaltyVO?.team2PenaltyVO,
                            penaltyCount = vo.eventPenaltyVO?.penaltiesCount,
                            team1RedCardCount = vo.team1RedCard,
                            team2RedCardCount = vo.team2RedCard,
                            scoreChangeVO = vo.eventScoreChangesVO,
                            disciplineId = vo.disciplineId
                    )
                }
                // The container is made visible only after its content has been bound.
                if (!isVisible) {
                    visibility = VISIBLE
                }
            }
            // Only team1Name is present: one row, built from the full team1Scores list rather than
            // the first three.
            vo.team1Name != null -> {
                if (areViewsReusable(vo)) { // Update
                    updateSingleTeam(vo.team1Name, vo.team1Serving, vo.team1Scores, vo.eventPenaltyVO?.team1PenaltyVO,
                            vo.isBlocked, vo.team1RedCard, vo.eventScoreChangesVO, onAnimationEndCallback)
                } else { // Populate
                    populateSingleTeam(vo.team1Name, vo.team1Serving, vo.team1Scores, vo.eventPenaltyVO?.team1PenaltyVO, vo.team1RedCard, vo.disciplineId)
                }
                if (!isVisible) {
                    visibility = VISIBLE
                }
            }
            else -> { // Fallback. For events without team names
                // eventName stands in for the team name here; serving, scores and penalty still
                // come from the team1 fields.
                if (areViewsReusable(vo)) { // Update
                    updateSingleTeam(vo.eventName, vo.team1Serving, vo.team1Scores, vo.eventPenaltyVO?.team1PenaltyVO, vo.isBlocked, vo.disciplineId, null, null)
                } else { // Populate
                    populateSingleTeam(vo.eventName, vo.team1Serving, vo.team1Scores, vo.eventPenaltyVO?.team1PenaltyVO, vo.team1RedCard, vo.disciplineId)
                }
                if (!isVisible) {
                    visibility = VISIBLE
                }
            }
        }
        // Stored last, after the views are bound, because areViewsReusable compares the next vo
        // against this one.
        this.vo = vo
    }

    private fun areViewsReusable(vo: TopEventVO): Boolean {
        // When both the stored and the new vo carry two team names, patching needs equal
        // score-list sizes per team, so each row still has as many score views as the new lists
        // have entries; two null lists also count as equal. Example: old 3 and 3 scores, new 3 and
        // 3 gives true; new 4 and 3 gives false and a rebuild.
        if (this.vo?.team1Name != null && this.vo?.team2Name != null && vo.team1Name != null && vo.team2Name != null) {
            return (this.vo?.team1Scores?.size == vo.team1Scores?.size && this.vo?.team2Scores?.size == vo.team2Scores?.size)
        } else if (this.vo?.team1Name != null && this.vo?.team2Name?.isBlank() == true && vo.team1Name != null && vo.team2Name?.isBlank() == true) {
            return this.vo?.team1Scores?.size == vo.team2Scores?.size
        }
        // Any other pairing ends here with false, which makes the caller rebuild.
        return false
    }

    /**
     * Patches a layout in place by walking the same index path that updateTwoTeams uses: top-level
     * children, then their child at index 1, then each row, then the row items by position (name
     * widget, penalty frame, serve dot, red-card label, scores). Index 2 of each top-level child
     * is treated as the score-change wrapper.
     */
    private fun updateSingleTeam(
            teamName: String,
            teamServing: Boolean,
            teamScore: List<TopScoreVO>?,
            teamPenaltyVO: TeamPenaltyVO?,
            isBlocked: Boolean,
            teamRedCardCount: Int?,
            scoreChangeVO: EventScoreChangeVO?,
            onAnimationEndCallback: ScoreChangeOnAnimationEndCallback?
    ) {
        for (index1 in 0 until this.childCount) {
            val child1 = this.getChildAt(index1) as ViewGroup

            for (index2 in 0 until child1.childCount) {
                val child2 = child1.getChildAt(index2) as ViewGroup

                when (index2) {
                    1 -> {
                        for (index3 in 0 until child2.childCount) {
                            val child3 = child2.getChildAt(index3) as ViewGroup
                            for (index4 in 0 until child3.childCount) {
                                val child4 = child3.getChildAt(index4)
                                when (index4) {
                                    0 -> {
                                        // Row position 0 is the ServeIndicator holding the name,
                                        // as added first by createTeamNameAndScoresContainer.
                                        val teamWidget = (child4 as ServeIndicator)
                                        teamWidget.updateTeamName(teamName)
                                        teamWidget.isBlocked(isBlocked)
                                    }
                                    1 -> {
                                        // Position 1 is the penalty frame; every TeamPenaltyWidget
                                        // inside it receives the same state.
                                        val teamPenalty = child4 as FrameLayout
                                        for (index5 in 0 until teamPenalty.childCount) {
                                            val teamPenaltyChild = teamPenalty.getChildAt(index5) as TeamPenaltyWidget
                                            teamPenaltyChild.acceptState(teamPenaltyVO)
                                        }
                                    }
                                    2 -> {
                                        // The serve dot is shown only while this team serves;
                                        // otherwise it is set to GONE, so it takes no width in the
                                        // row.
                                        val serve = child4 as ImageView
                                        if (teamServing) {
                                            if (!serve.isVisible) {
                                                serve.visibility = View.VISIBLE
                                            }
                                        } else if (!serve.isGone) {
                                            serve.visibility = View.GONE
                                        }
                                    }
                                    3 -> {
                                        val redCardText = (child4 as TextView)
                                        if (teamRedCardCount != null) {
                                            redCardText.text = teamRedCardCount.toString()
                                            if (!redCardText.isVisible) {
                                                redCardText.visibility = View.VISIBLE
                                            }
                                        }
                                    }
                                    4 -> {
                                        (child4 as TextView).text = teamScore!![index2 - 4].value
                                    }
                                }
                            }
                        }
                    }
                    2 -> {
                        // child2 is the outer FrameLayout from createScoreChangeContainer; its
                        // first child is the END-aligned LinearLayout, whose first child is the
                        // widget.
                        val scoreChangeWidget = (child2.getChildAt(0) as ViewGroup).getChildAt(0) as ScoreChangeWidget
                        // The widget is shown only when the vo reports a change; otherwise it is
                        // set to GONE.
                        if (scoreChangeVO != null && scoreChangeVO.hasChanged) {
                            if (!scoreChangeWidget.isVisible) {
                                scoreChangeWidget.visibility = View.VISIBLE
                            }
                        } else if (!scoreChangeWidget.isGone) {
                            scoreChangeWidget.visibility = View.GONE
                        }
                        // State is pushed only for an actual change, so the animation-end callback
                        // is handed over only in that case too.
                        if (scoreChangeVO != null && scoreChangeVO.hasChanged) {
                            scoreChangeWidget.acceptState(scoreChangeVO, onAnimationEndCallback)
                        }
                    }
                }
            }
        }
    }

    /**
     * Full rebuild for a single row. It clears all children and adds one full-width row, with no
     * penalty-count label or score-change widget, unlike the two-team block. Scores keep their own
     * measured widths, since there is no second row to align with.
     */
    private fun populateSingleTeam(
            teamName: String,
            teamServing: Boolean,
            teamScore: List<TopScoreVO>?,
            teamPenaltyVO: TeamPenaltyVO?,
            teamRedCardCount: Int,
            disciplineId: Int
    ) {
        // Clearing first leaves exactly one row child, whatever layout was shown before.
        removeAllViews()

        val team1ScoreWidgets = createSingleTeamScoresWidgets(teamScore)
        addView(
                createTeamNameAndScoresContainer(
                        teamName = teamName,
                        teamServing = teamServing,
                        scoreWidgets = team1ScoreWidgets,
                        teamPenaltyVO = teamPenaltyVO,
                        redCardCount = teamRedCardCount,
                        disciplineId = disciplineId
                ),
                LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        )
    }

    /**
     * Patches the two-team hierarchy built by populateTwoTeams without creating views. index1
     * walks the single main FrameLayout. index2 picks its children: 0 is the penalty-count row,
     * left alone here; 1 is the column of team rows; 2 is the score-change wrapper. index3 picks
     * team1 (0) or team2 (1), and index4 picks row items in the order
     * createTeamNameAndScoresContainer adds them.
     */
    private fun updateTwoTeams(
            team1Name: String,
            team2Name: String,
            team1Serving: Boolean,
            team2Serving: Boolean,
            team1Score: List<TopScoreVO>?,
            team2Score: List<TopScoreVO>?,
            team1PenaltyVO: TeamPenaltyVO?,
            team2PenaltyVO: TeamPenaltyVO?,
            penaltyCount: IStringVO?,
            isBlocked: Boolean,
            team1RedCardCount: Int?,
            team2RedCardCount: Int?,
            scoreChangeVO: EventScoreChangeVO?,
            onAnimationEndCallback: ScoreChangeOnAnimationEndCallback?
    ) {
        for (index1 in 0 until childCount) {
            val child1 = this.getChildAt(index1) as ViewGroup
            for (index2 in 0 until child1.childCount) {
                val child2 = child1.getChildAt(index2) as ViewGroup
                when (index2) {
                    1 -> {
                        for (index3 in 0 until child2.childCount) {
                            val child3 = child2.getChildAt(index3) as ViewGroup
                            for (index4 in 0 until child3.childCount) {
                                val child4 = child3.getChildAt(index4)
                                when (index4) {
                                    0 -> {
                                        val teamWidget = (child4 as ServeIndicator)
                                        // index3 tells the two rows apart: row 0 gets team1 values
                                        // and row 1 gets team2 values, in every item branch below.
                                        if (index3 == 0) {
                                            teamWidget.updateTeamName(team1Name)
                                        } else {
                                            teamWidget.updateTeamName(team2Name)
                                        }
                                        teamWidget.isBlocked(isBlocked)
                                    }
                                    1 -> {
                                        // Every TeamPenaltyWidget in the row's penalty frame gets
                                        // that team's penalty state; a null state is passed on as
                                        // is.
                                        val teamPenaltyContainer = child4 as FrameLayout
                                        if (index3 == 0) {
                                            for (index5 in 0 until teamPenaltyContainer.childCount) {
                                                (teamPenaltyContainer.getChildAt(index5) as TeamPenaltyWidget)
                                                        .acceptState(team1PenaltyVO)
                                            }
                                        } else {
                                            for (index5 in 0 until teamPenaltyContainer.childCount) {
                                                (teamPenaltyContainer.getChildAt(index5) as TeamPenaltyWidget)
                                                        .acceptState(team2PenaltyVO)
                                            }
                                        }
                                    }
                                    2 -> {
                                        // Each team's serve dot is shown only while that team
                                        // serves, otherwise set to GONE.
                                        val serve = child4 as ImageView
                                        if (index3 == 0) {
                                            if (team1Serving) {
                                                if (!serve.isVisible) {
                                                    serve.visibility = View.VISIBLE
                                                }
                                            } else if (!serve.isGone) {
                                                serve.visibility = View.GONE
                                            }
                                        } else {
                                            if (team2Serving) {
                                                if (!serve.isVisible) {
                                                    serve.visibility = View.VISIBLE
                                                }
                                            } else if (!serve.isGone) {
                                                serve.visibility = View.GONE
                                            }
                                        }
                                    }
                                    3 -> {
                                        val redCardText = (child4 as TextView)
                                        if (index3 == 0) {
                                            // A null or zero count hides the label; any other
                                            // value is written as text and the label is shown.
                                            if (team1RedCardCount != null && team1RedCardCount != 0) {
                                                redCardText.text = team1RedCardCount.toString()
                                                if (!redCardText.isVisible) {
                                                    redCardText.visibility = View.VISIBLE
                                                }
                                            } else if (!redCardText.isGone) {
                                                redCardText.visibility = View.GONE
                                            }
                                        } else {
                                            if (team2RedCardCount != null && team2RedCardCount != 0) {
                                                redCardText.text = team2RedCardCount.toString()
                                                if (!redCardText.isVisible) {
                                                    redCardText.visibility = View.VISIBLE
                                                }
                                            } else if (!redCardText.isGone) {
                                                redCardText.visibility = View.GONE
                                            }
                                        }
                                    }
                                    else -> {
                                        val scoreText = (child4 as TextView)
                                        if (index3 == 0) {
                                            // Score views start at row position 4, so index4 - 4
                                            // is the index into the reversed score list; for
                                            // example, index4 = 5 reads the second entry.
                                            scoreText.text = team1Score?.get(index4 - 4)?.value
                                        } else {
                                            scoreText.text = team2Score?.get(index4 - 4)?.value
                                            // For team2, the team1 score view in the same column
                                            // is found again from the top: main frame, child 1
                                            // (the team rows), child 0 (team1 row), then the same
                                            // index4. Child 0 of the main frame supplies the
                                            // penalty-count label and its spacer.
                                            val child = (this.getChildAt(0) as ViewGroup)
                                            val childChild1 = (child.getChildAt(0) as ViewGroup)
                                            val childParent1 = childChild1.getChildAt(0) as TextView
                                            val childParent2 = childChild1.getChildAt(1) as Space
                                            val child23 = this.getChildAt(0) as ViewGroup
                                            val childChild21 = child23.getChildAt(1) as ViewGroup
                                            val childChild22 = childChild21.getChildAt(0) as ViewGroup
                                            val childScoreParent1 = childChild22.getChildAt(index4) as TextView
                                            // measure(0, 0) passes UNSPECIFIED specs, so each view
                                            // reports its natural text width. The larger width
                                            // becomes the fixed width of both views, which keeps
                                            // the column aligned when one score grows, for example
                                            // from 9 to 10.
                                            childScoreParent1.measure(0, 0)
                                            val teamScoreText = scoreText
                                            teamScoreText.measure(0, 0)
                                            val maxWidth = max(childScoreParent1.measuredWidth, teamScoreText.measuredWidth)
                                            childScoreParent1.layoutParams =
                                                    childScoreParent1.layoutParams.apply { width = maxWidth }
                                            teamScoreText.layoutParams =
                                                    teamScoreText.layoutParams.apply { width = maxWidth }

                                            // Same rule as createTwoTeamsScoresWidgets: equal text
                                            // lengths, such as 3 and 7, centre both views; 10 and
                                            // 7 are end-aligned so the last digits line up.
                                            if (childScoreParent1.text.length == teamScoreText.text.length) {
                                                childScoreParent1.gravity = Gravity.CENTER_HORIZONTAL
                                                teamScoreText.gravity = Gravity.CENTER_HORIZONTAL
                                            } else {
                                                childScoreParent1.gravity = Gravity.END
                                                teamScoreText.gravity = Gravity.END
                                            }

                                            // Repeats the penalty-count placement against the main
                                            // frame after each team2 score column is patched, so
                                            // the label shows the new penaltyCount text.
                                            adjustAndShowPenaltyCount(
                                                mainFrame = child1,
                                                penaltyCountTv = childParent1,
                                                space = childParent2,
                                                adjustmentWidth = maxWidth,
                                                penaltyCount = penaltyCount?.get(context)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    2 -> {
                        // Same nesting as in updateSingleTeam: outer FrameLayout, then
                        // LinearLayout, then the widget.
                        val scoreChangeWidget = (child2.getChildAt(0) as ViewGroup).getChildAt(0) as ScoreChangeWidget
                        if (scoreChangeVO != null && scoreChangeVO.hasChanged) {
                            if (!scoreChangeWidget.isVisible) {
                                scoreChangeWidget.visibility = View.VISIBLE
                            }
                        } else if (!scoreChangeWidget.isGone) {
                            scoreChangeWidget.visibility = View.GONE
                        }
                        // State and callback reach the widget only when the vo reports a change.
                        if (scoreChangeVO != null && scoreChangeVO.hasChanged) {
                            scoreChangeWidget.acceptState(scoreChangeVO, onAnimationEndCallback)
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates one score view per entry, each measured on its own and keeping its own natural
     * width. A null list gives an empty result, so the row has no score views.
     */
    private fun createSingleTeamScoresWidgets(
            team1Score: List<TopScoreVO>?
    ): List<ScoreWidgetData> {
        val team1ScoresWidgetData = mutableListOf<ScoreWidgetData>()
        team1Score?.forEach { score1 ->
            val teamScore = createScoreWidget(score1).also {
                it.measure(0, 0)
            }
            team1ScoresWidgetData.add(ScoreWidgetData(teamScore, teamScore.measuredWidth))
        }
        return team1ScoresWidgetData
    }

    /**
     * Builds paired score views column by column. zip stops at the shorter list, so 3 team1 scores
     * and 2 team2 scores give 2 columns in both rows. A null team2 list gives no columns, and a
     * null team1 list makes the chain yield null, which leaves both lists empty. Index 0 of the
     * result holds team1 views and index 1 holds team2 views.
     */
    private fun createTwoTeamsScoresWidgets(
            team1Score: List<TopScoreVO>?,
            team2Score: List<TopScoreVO>?
    ): List<List<ScoreWidgetData>> {
        val team1ScoresWidgetData = mutableListOf<ScoreWidgetData>()
        val team2ScoresWidgetData = mutableListOf<ScoreWidgetData>()
        team1Score?.zip(team2Score ?: emptyList())?.forEach { scorePair ->
            val team1ScoreWidget = createScoreWidget(scorePair.first)
            val team2ScoreWidget = createScoreWidget(scorePair.second)

            team1ScoreWidget.measure(0, 0)
            team2ScoreWidget.measure(0, 0)
            // Both views of a column get the wider natural width; for example, 14 and 22 pixels
            // both become 22, so the columns line up across the two rows.
            val maxWidth = max(team1ScoreWidget.measuredWidth, team2ScoreWidget.measuredWidth)

            // Equal text lengths, such as "2" and "5", centre both views; "12" and "5" are
            // end-aligned so the units digits sit in the same place.
            val gravity = if (team1ScoreWidget.text.length == team2ScoreWidget.text.length) {
                Gravity.CENTER_HORIZONTAL
            } else {
                Gravity.END
            }

            team1ScoreWidget.gravity = gravity
            team2ScoreWidget.gravity = gravity

            team1ScoresWidgetData.add(ScoreWidgetData(team1ScoreWidget, maxWidth))
            team2ScoresWidgetData.add(ScoreWidgetData(team2ScoreWidget, maxWidth))
        }
        return listOf(team1ScoresWidgetData, team2ScoresWidgetData)
    }

    /**
     * Builds one horizontal team row. The child order is fixed, and the update methods index into
     * it: 0 name widget, 1 penalty frame, 2 serve dot, 3 red-card label, 4 onward the scores. The
     * name gets weight 1 over zero width, so it takes all width left over by the fixed-size items;
     * the space_w_8 drawable separates neighbours.
     */
    private fun createTeamNameAndScoresContainer(
            teamName: String,
            teamServing: Boolean,
            scoreWidgets: List<ScoreWidgetData>?,
            teamPenaltyVO: TeamPenaltyVO?,
            redCardCount: Int,
            disciplineId: Int
    ): ViewGroup {
        val teamNameAndScoresContainer = LinearLayout(context).apply {
            orientation = HORIZONTAL
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_8)
        }
        teamNameAndScoresContainer.addView(
                createTeamNameWidget(teamName, teamServing),
                LayoutParams(0, WRAP_CONTENT, 1f)
        )
        val teamPenaltyWidget = createTeamPenaltyWidget()
                .also { it.acceptState(teamPenaltyVO) }
        // The frame's params are replaced with margin params: a top margin of dip(3) and a
        // negative right margin of dip(-4), which pulls the next item closer. The row's own
        // gravity is also set to TOP here.
        val teamPenaltyFrame = createTeamPenaltyFrame(teamPenaltyWidget).apply {
            val layoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            teamNameAndScoresContainer.gravity = Gravity.TOP
            layoutParams.setMargins(0, dip(3), dip(-4), 0)
            this.layoutParams = layoutParams
        }
        teamNameAndScoresContainer.addView(teamPenaltyFrame)

        val teamServeIndicator = createTeamServeIndicator(disciplineId, teamServing)
        teamNameAndScoresContainer.addView(teamServeIndicator)

        // The red-card label is shifted up by a negative top margin. It is added even for a zero
        // count, as a GONE view, so the score views stay at position 4 onward.
        createRedCardWidget(redCardCount).apply {
            val redCardLayoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            redCardLayoutParams.setMargins(0, dip(-6), 0, 0)
            teamNameAndScoresContainer.addView(this, redCardLayoutParams)
        }

        // Each score gets the width precomputed in ScoreWidgetData as its exact layout width, plus
        // a negative top margin.
        scoreWidgets?.forEach { scoreWidgetData ->
            val teamScoreLayoutParams = ViewGroup.MarginLayoutParams(scoreWidgetData.width, WRAP_CONTENT)
            teamScoreLayoutParams.setMargins(0, dip(-5), 0, 0)
            teamNameAndScoresContainer.addView(scoreWidgetData.widget, teamScoreLayoutParams)
        }
        return teamNameAndScoresContainer
    }

    /**
     * Serve dot of size dip(6) by dip(6), with the drawable chosen by discipline through
     * DisciplineUtils. It is added even when the team is not serving, then left GONE, so it keeps
     * position 2 in the row.
     */
    private fun createTeamServeIndicator(disciplineId: Int, teamServing: Boolean) = ImageView(context).apply {
        setImageDrawable(
                DisciplineUtils.getCircleDrawableByDiscipline(
                    disciplineId,
                    this.context
            )
        )
        if (teamServing) {
            if (!isVisible) {
                visibility = View.VISIBLE
            }
        } else if (!isGone) {
            visibility = View.GONE
        }
        this@TopEventContainer.gravity = 8388627 // START | CENTER_VERTICAL
        val layoutParams = ViewGroup.MarginLayoutParams(
            dip(6),
            dip(6)
        )
        layoutParams.setMargins(0, dip(3), 0, 0)
        this.layoutParams = layoutParams
    }

    /**
     * Puts both team rows in a vertical column (space_h_8 between them) inside a FrameLayout,
     * together with the penalty-count row and the score-change overlay. Add order sets both
     * drawing order and the indexes updateTwoTeams relies on: 0 penalty-count row, 1 team column,
     * 2 score-change wrapper, which is drawn on top.
     */
    private fun createMainTeamBlock(
            team1Container: ViewGroup,
            team2Container: ViewGroup,
            penaltyCount: IStringVO?,
            scoreChangeVO: EventScoreChangeVO?
    ): FrameLayout {
        val teamsContainer = LinearLayout(context).apply {
            orientation = VERTICAL
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_h_8)
            addView(team1Container)
            addView(team2Container)
        }

        val penaltyCountTv = createPenaltyCountTextView()
        val space = createSpace()
        val spaceWidth = getSpaceWidth(team1Container, team2Container)
        val penaltyCountContainer = createPenaltyCountContainer(penaltyCountTv, space)

        val scoreChangeWidget = ScoreChangeWidget(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    WRAP_CONTENT,
                    MATCH_PARENT
            )
            // The score-change widget starts hidden unless the vo reports a change.
            if (scoreChangeVO != null && scoreChangeVO.hasChanged) {
                if (!isVisible) {
                    visibility = View.VISIBLE
                }
            } else if (!isGone) {
                visibility = View.GONE
            }
        }
        val scoreChangeContainer = createScoreChangeContainer(scoreChangeWidget)
        return FrameLayout(context).apply {
            layoutParams = LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
            )
            addView(penaltyCountContainer)
            addView(teamsContainer)
            addView(scoreChangeContainer)

            // Called before this frame is added to the container; the actual placement waits for
            // the pre-draw pass.
            adjustAndShowPenaltyCount(
                mainFrame = this,
                penaltyCountTv = penaltyCountTv,
                space = space,
                adjustmentWidth = spaceWidth,
                penaltyCount = penaltyCount?.get(context)
            )
        }
    }

    /**
     * Full rebuild for two teams. It clears the children, builds the paired score views, then one
     * row per team, and wraps them in the main block as the only child. penaltyCount and
     * scoreChangeVO go to the main block; each row gets its own penalty and red-card values.
     */
    private fun populateTwoTeams(
            team1Name: String,
            team2Name: String,
            team1Serving: Boolean,
            team2Serving: Boolean,
            team1Score: List<TopScoreVO>?,
            team2Score: List<TopScoreVO>?,
            team1PenaltyVO: TeamPenaltyVO?,
            team2PenaltyVO: TeamPenaltyVO?,
            penaltyCount: IStringVO?,
            team1RedCardCount: Int,
            team2RedCardCount: Int,
            scoreChangeVO: EventScoreChangeVO?,
            disciplineId: Int
    ) {
        removeAllViews()
        val teamsScoresWidgets = createTwoTeamsScoresWidgets(team1Score, team2Score)
        val team1Container = createTeamNameAndScoresContainer(
                teamName = team1Name,
                teamServing = team1Serving,
                scoreWidgets = teamsScoresWidgets.getOrNull(0),
                teamPenaltyVO = team1PenaltyVO,
                redCardCount = team1RedCardCount,
                disciplineId = disciplineId
        )
        val team2Container = createTeamNameAndScoresContainer(
                teamName = team2Name,
                teamServing = team2Serving,
                scoreWidgets = teamsScoresWidgets.getOrNull(1),
                teamPenaltyVO = team2PenaltyVO,
                redCardCount = team2RedCardCount,
                disciplineId = disciplineId
        )
        addView(
                createMainTeamBlock(
                        team1Container,
                        team2Container,
                        penaltyCount,
                        scoreChangeVO
                )
        )
    }

    /**
     * Wraps the name in a ServeIndicator and passes the second argument to its isBlocked.
     */
    private fun createTeamNameWidget(name: String, isBlocked: Boolean): View {
        return ServeIndicator(context).apply {
            updateTeamName(name)
            this.isBlocked(isBlocked)
        }
    }

    /**
     * Builds a small red badge with white text. Counts above zero are shown as text; zero or
     * negative clears the text and hides the view.
     */
    private fun createRedCardWidget(redCardCount: Int): TextView {
        val redCardTextView = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_10_ColorWhite_100)
            setPadding(dip(2), dip(1), dip(2), dip(1))
            setBackgroundResource(R.drawable.bg_frame_rounded_2_f_red)
        }
        if (redCardCount > 0) {
            redCardTextView.text = redCardCount.toString()
        } else {
            redCardTextView.text = null
            if (!redCardTextView.isGone) {
                redCardTextView.visibility = View.GONE
            }
        }
        return redCardTextView.apply {
            // Font padding is turned off so the badge fits closely around the digits vertically.
            includeFontPadding = false
            gravity = 8388627 // START | CENTER_VERTICAL
        }
    }

    /**
     * The text style follows the score's own index field, not its position in the row: 0 and 1
     * each get their own style, and every other value gets the third style.
     */
    private fun createScoreWidget(score: TopScoreVO): TextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(
                this,
                when (score.index) {
                    0 -> R.style.TopWidget_Score_First
                    1 -> R.style.TopWidget_Score_Second
                    else -> R.style.TopWidget_Score_Third
                }
        )
        text = score.value
        gravity = 8388629 // END | CENTER_VERTICAL
    }

    private fun createTeamPenaltyWidget(): TeamPenaltyWidget {
        return TeamPenaltyWidget(context).apply {
            gravity = Gravity.TOP
        }
    }

    /**
     * Frame that holds the penalty widget; its WRAP_CONTENT params are later replaced by
     * createTeamNameAndScoresContainer.
     */
    private fun createTeamPenaltyFrame(teamPenaltyWidget: TeamPenaltyWidget): FrameLayout {
        val teamPenaltyFrame = FrameLayout(context).apply {
            gravity = Gravity.TOP
            layoutParams = LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            addView(teamPenaltyWidget)
        }
        return teamPenaltyFrame
    }

    /**
     * Label for the event-level penalty count; its text is set later in adjustAndShowPenaltyCount.
     */
    private fun createPenaltyCountTextView(): MaterialTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular_8_ColorGrey_900_60)
        layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
        )
    }

    /**
     * Spacer after the label; its width is set in the pre-draw step and decides how far the label
     * sits from the end edge.
     */
    private fun createSpace(): Space = Space(context).apply {
        layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
        )
    }

    /**
     * Full-width row with END horizontal gravity, so the label and spacer are packed at the end
     * and the spacer's width pushes the label away from that edge.
     */
    private fun createPenaltyCountContainer(
            penaltyCountTv: TextView,
            space: Space
    ): LinearLayout {
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
            )
            setHorizontalGravity(Gravity.END)
            addView(penaltyCountTv)
            addView(space)
        }
    }

    /**
     * Sets the penalty-count text and schedules its placement. The label is measured
     * unconstrained, and the spacer gets dip(6) minus the label width, floored at zero. Example:
     * if dip(6) is 12 and the label is 8 wide, the spacer is 4; a 20-wide label gives 0. A null
     * count sets empty text, so the spacer gets the whole dip(6).
     */
    private fun adjustAndShowPenaltyCount(
            mainFrame: ViewGroup,
            penaltyCountTv: TextView,
            space: Space,
            adjustmentWidth: Int,
            penaltyCount: String?
    ) {
        penaltyCountTv.text = penaltyCount
        penaltyCountTv.measure(0, 0)
        val penaltyCountTvWidth = penaltyCountTv.measuredWidth
        val penaltyCountTvHeight = penaltyCountTv.measuredHeight
        val additionalWidth = dip(6) - penaltyCountTvWidth
        // Positions the penalty count above the frame once it has been laid out
        mainFrame.doOnPreDraw {
            // Reads the frame's bounds and maps them into this container's coordinates. The frame
            // must be a descendant of this container when the callback runs, or
            // offsetDescendantRectToMyCoords throws.
            mainFrame.getDrawingRect(offsetViewBounds)
            offsetDescendantRectToMyCoords(mainFrame, offsetViewBounds)
            space.layoutParams = space.layoutParams.apply { width = additionalWidth.coerceAtLeast(0) }
            // Moves the label up by its own height relative to the frame's top in this container;
            // for example, a frame at top 0 and a 12-pixel label give -12, so the label is drawn
            // above the team rows.
            penaltyCountTv.translationY = (offsetViewBounds.top - penaltyCountTvHeight).toFloat()
        }
    }

    /**
     * When both rows have exactly three children, returns the wider natural width of child 2 of
     * each row; otherwise returns 0. The value is passed to adjustAndShowPenaltyCount as
     * adjustmentWidth.
     */
    private fun getSpaceWidth(team1Container: ViewGroup, team2Container: ViewGroup): Int {
        return if (team1Container.childCount == 3 && team2Container.childCount == 3) {
            val team1PenaltyCountTextView = team1Container.getChildAt(2) as TextView
            team1PenaltyCountTextView.measure(0, 0)

            val team2penaltyCountTextView = team2Container.getChildAt(2) as TextView
            team2penaltyCountTextView.measure(0, 0)

            max(team1PenaltyCountTextView.measuredWidth, team2penaltyCountTextView.measuredWidth)
        } else {
            0
        }
    }

    /**
     * Builds two full-size wrappers: an END-gravity horizontal LinearLayout that puts the widget
     * at the end edge, inside the FrameLayout that is returned. The update methods reach the
     * widget through exactly this nesting, child 0 of child 0.
     */
    private fun createScoreChangeContainer(scoreChangeWidget: ScoreChangeWidget): FrameLayout {
        return LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    MATCH_PARENT
            )
            orientation = HORIZONTAL
            gravity = Gravity.END
            addView(scoreChangeWidget)
        }.run {
            FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                        MATCH_PARENT,
                        MATCH_PARENT
                )
                // this@run is the LinearLayout that run received, now placed inside the outer
                // FrameLayout.
                addView(this@run)
            }
        }
    }

    /**
     * Pairs a score view with the width its layout params will get. In the two-team path that
     * width is the wider of the column pair; in the single-team path it is the view's own measured
     * width.
     */
    class ScoreWidgetData(
            val widget: TextView,
            val width: Int
    )

}
