/*
 * Shows a finished event for a single team: an optional team icon, the team name, a score and a
 * comment, all taken from an EventSingleTeamFinishedVO. Views are inflated and found once in init.
 * acceptState then fills them and moves the name to the start edge when no icon is shown.
 * Measuring forces the width to the size the parent offers and lets the height follow the content.
 */
package com.meldalor.event.impl.ui.widget.eventheader.eventinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.event.commons.ui.vo.eventheader.EventSingleTeamFinishedVO
import com.meldalor.event.impl.R

class EventSingleTeamFinishedWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconTeam1: ImageView
    private val nameTeam1: TextView
    private val mainScoreTeam1: TextView
    private val eventFinishedCommentTv: TextView

    /**
     * Inflating with attachToRoot true makes this ConstraintLayout the parent of the layout, so
     * the findViewById calls below search inside it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_event_single_team_finished, this, true)
        iconTeam1 = findViewById(R.id.icon_team_1)
        nameTeam1 = findViewById(R.id.team1)
        mainScoreTeam1 = findViewById(R.id.main_score_team1)
        eventFinishedCommentTv = findViewById(R.id.event_finished_comment_tv)
    }

    /**
     * The margin step has to run after setTeamInfo, because it reads the icon visibility that
     * setTeamInfo has just set.
     */
    fun acceptState(viewObject: EventSingleTeamFinishedVO) {
        setTeamInfo(iconTeam1, nameTeam1, viewObject.iconTeam, viewObject.team)
        setScore(mainScoreTeam1, viewObject.score)
        eventFinishedCommentTv.setTextOrMakeGone(viewObject.comment)

        val teamNameParams = nameTeam1.layoutParams as LayoutParams
        // With an icon the name starts 40dp in, next to it; with a null icon the icon is GONE and
        // the margin becomes 0.
        teamNameParams.marginStart = if (iconTeam1.visibility == View.VISIBLE) dip(40) else 0
        nameTeam1.layoutParams = teamNameParams
    }

    private fun setTeamInfo(
        iconView: ImageView,
        teamTextView: TextView,
        icon: IImageVO?,
        team: IStringVO
    ) {
        // Visibility is written only when it differs from the current value, so an unchanged state
        // is not set again.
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
        // The team name is always set, whether or not an icon exists.
        teamTextView.text = team.get(context)
    }

    private fun setScore(
        score1View: TextView,
        score: IStringVO?
    ) {
        // A null score hides the score view rather than leaving an empty TextView on screen.
        score1View.setTextOrMakeGone(score)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is rebuilt as EXACTLY with the offered size, even when the parent passed
        // AT_MOST or UNSPECIFIED.
        val bigSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
        // Size 0 with mode 0 is MeasureSpec.UNSPECIFIED, so the layout takes whatever height its
        // content needs.
        val nullSpec = MeasureSpec.makeMeasureSpec(0, 0)
        super.onMeasure(bigSpec, nullSpec)
    }
}
