/*
 * Renders the header of a finished single-team event. It inflates a fixed layout once, and
 * acceptState then copies an EventSingleTeamFinishedVO into its text and image views. The optional
 * fields (additional info, team icon and score) hide their view when null and show it otherwise,
 * and visibility is written only when it actually changes. The required text fields are always
 * resolved against the widget's Context. onMeasure forces the width to the size the parent offers
 * and leaves the height unconstrained, so the content decides the height.
 */
package com.meldalor.event.ui.widget.eventheader.eventinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.event.ui.holder.eventheader.EventSingleTeamFinishedVO

import de.hdodenhof.circleimageview.CircleImageView

class EventSingleTeamFinishedWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val additionalInfo: TextView
    private val iconTeam1: CircleImageView
    private val nameTeam1: TextView
    private val mainScoreTeam1: TextView
    private val comment: TextView

    init {
        // Passing this with attachToRoot set to true makes the layout's views children of this
        // ConstraintLayout, so the findViewById calls below must run after the inflate.
        LayoutInflater.from(context).inflate(R.layout.v_event_single_team_finished, this, true)

        additionalInfo = findViewById(R.id.additional_info)
        iconTeam1 = findViewById(R.id.icon_team_1)
        nameTeam1 = findViewById(R.id.team1)
        mainScoreTeam1 = findViewById(R.id.main_score_team1)
        comment = findViewById(R.id.comment)
    }

    fun acceptState(viewObject: EventSingleTeamFinishedVO) {
        if (viewObject.additionalInfo != null) {
            additionalInfo.text = viewObject.additionalInfo.get(context)
            if (!additionalInfo.isVisible) additionalInfo.visibility = View.VISIBLE
        } else {
            if (!additionalInfo.isGone) additionalInfo.visibility = View.GONE
        }
        setTeamInfo(iconTeam1, nameTeam1, viewObject.iconTeam, viewObject.team)
        setScore(mainScoreTeam1, viewObject.score)

        // The comment is non-null in the view object, so its text is set on every call and its
        // view's visibility is never changed here.
        comment.text = viewObject.comment.get(context)
    }

    /**
     * Takes the target views as parameters. A null icon hides the icon view, and the team name is
     * set in either case.
     */
    private fun setTeamInfo(iconView: ImageView, teamTextView: TextView, icon: ImageVO?, team: StringVO) {
        when {
            icon == null -> if (!iconView.isGone) iconView.visibility = View.GONE
            else -> {
                icon.into(iconView)
                if (!iconView.isVisible) iconView.visibility = View.VISIBLE
            }
        }
        teamTextView.text = team.get(context)
    }

    private fun setScore(score1View: TextView, score: StringVO?) {
        when {
            score == null -> if (!score1View.isGone) score1View.visibility = View.GONE
            else -> {
                // Visibility is restored before the text is set, so a score view hidden by an
                // earlier null state reappears with the new value.
                if (!score1View.isVisible) score1View.visibility = View.VISIBLE
                score1View.text = score.get(context)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, a parent spec of AT_MOST 360px becomes EXACTLY 360px, so the widget always
        // fills the offered width. The height spec of 0 with UNSPECIFIED lets the children size
        // the height freely, ignoring any height limit from the parent.
        val ws = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.EXACTLY)
        val hs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        super.onMeasure(ws, hs)
    }
}
