/*
 * Renders the final state of a two-team event: an info line combining optional extra text with a
 * winner or draw message, each team's color strip, icon and name, the two scores, and a comment.
 * The constructor inflates the layout, looks up the child views and gives each color strip its own
 * rounded drawable. acceptState then pushes a whole EventFullTeamFinishedVO into these views,
 * using setTeamInfo for each side and setScore for each score. Parts with no data are collapsed
 * with gone, and the winner state sets the opacity of each team's strip, icon and name. onMeasure
 * keeps the offered width exact and lets the height grow to fit the content.
 */
package com.meldalor.event.ui.widget.eventheader.eventinfo

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.meldalor.android.ui.drawable.RoundedRectDrawable
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.event.ui.holder.eventheader.EventFullTeamFinishedVO
import com.meldalor.event.ui.vo.EventWhoWinnerState

import de.hdodenhof.circleimageview.CircleImageView

class EventFullTeamFinishedWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	private val additionalInfo: TextView
	private val colorIndicatorTeam1: ImageView
	private val colorIndicatorTeam2: ImageView
	private val iconTeam1: CircleImageView
	private val iconTeam2: CircleImageView
	private val nameTeam1: TextView
	private val nameTeam2: TextView
	private val mainScoreTeam1: TextView
	private val mainScoreTeam2: TextView
	private val comment: TextView
	/**
	 * The views in each group have their alpha set together when the other team wins; the score
	 * views are not in either group, so they always stay opaque.
	 */
	private val team1Group: List<View>
	private val team2Group: List<View>

	/**
	 * Built separately from team2RoundedRectDrawable with the same shape, so each drawable can
	 * carry its own color filter from setTeamInfo.
	 */
	private val team1RoundedRectDrawable: RoundedRectDrawable
	private val team2RoundedRectDrawable: RoundedRectDrawable

	init {
		LayoutInflater.from(context).inflate(R.layout.v_event_full_team_finished_widget, this, true)

		additionalInfo = findViewById(R.id.additional_info)
		colorIndicatorTeam1 = findViewById(R.id.color_indicator_team1)
		colorIndicatorTeam2 = findViewById(R.id.color_indicator_team2)
		iconTeam1 = findViewById(R.id.icon_team_1)
		iconTeam2 = findViewById(R.id.icon_team_2)
		nameTeam1 = findViewById(R.id.team1)
		nameTeam2 = findViewById(R.id.team2)
		mainScoreTeam1 = findViewById(R.id.main_score_team1)
		mainScoreTeam2 = findViewById(R.id.main_score_team2)
		comment = findViewById(R.id.comment)
		team1Group = listOf(colorIndicatorTeam1, iconTeam1, nameTeam1)
		team2Group = listOf(colorIndicatorTeam2, iconTeam2, nameTeam2)

		// Full-height strip in which only the top-right and bottom-right corners get
		// SideTreatment(0, dip(4)).
		team1RoundedRectDrawable = RoundedRectDrawable.Builder()
			.height(ViewGroup.LayoutParams.MATCH_PARENT)
			.topRightTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
			.bottomRightTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
			.build()

		team2RoundedRectDrawable = RoundedRectDrawable.Builder()
			.height(ViewGroup.LayoutParams.MATCH_PARENT)
			.topRightTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
			.bottomRightTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
			.build()

		colorIndicatorTeam1.setImageDrawable(team1RoundedRectDrawable)
		colorIndicatorTeam2.setImageDrawable(team2RoundedRectDrawable)
	}

	fun acceptState(viewObject: EventFullTeamFinishedVO) {
		// Extra info comes first, followed by a space, then the result message. With extra info
		// "X" and a Team1 winner the text is "X " followed by the team-1 winner string. With no
		// extra info and a state other than Team1, Team2 or Draw, the text stays empty.
		val additionalInfoText = buildString {
			viewObject.additionalInfo?.get(context)?.let { append(it).append(" ") }
			when (viewObject.whoWinnerState) {
				EventWhoWinnerState.Team1 -> StringVO.Resource(R.string.end_game_winner_team_1)
				EventWhoWinnerState.Team2 -> StringVO.Resource(R.string.end_game_winner_team_2)
				EventWhoWinnerState.Draw -> StringVO.Resource(R.string.end_game_draw)
				else -> null
			}?.get(context)?.let { append(it) }
		}
		// Shown whenever there is either extra info or a result line
		if (additionalInfoText.isNotEmpty()) {
			additionalInfo.text = additionalInfoText
			additionalInfo.visible()
		} else {
			additionalInfo.gone()
		}

		setTeamInfo(
			colorIndicatorTeam1,
			team1RoundedRectDrawable,
			iconTeam1,
			nameTeam1,
			viewObject.matchCenterData?.primaryColor1(context),
			viewObject.iconTeam1,
			viewObject.team1
		)
		setTeamInfo(
			colorIndicatorTeam2,
			team2RoundedRectDrawable,
			iconTeam2,
			nameTeam2,
			viewObject.matchCenterData?.primaryColor2(context),
			viewObject.iconTeam2,
			viewObject.team2
		)

		setScore(mainScoreTeam1, viewObject.score1)
		setScore(mainScoreTeam2, viewObject.score2)

		// Unlike the scores and the info line, the comment view is never hidden here; its text is
		// always replaced.
		comment.text = viewObject.comment.get(context)

		val whoWinnerState = viewObject.whoWinnerState
		// Both sides start fully opaque, and a winner state dims the losing side. A draw or unknown
		// state leaves both sides opaque.
		team1Group.forEach { it.alpha = 1.0f }
		team2Group.forEach { it.alpha = 1.0f }
		when (whoWinnerState) {
			is EventWhoWinnerState.Team1 -> {
				team1Group.forEach { it.alpha = 1.0f }
				team2Group.forEach { it.alpha = 0.6f }
			}

			is EventWhoWinnerState.Team2 -> {
				team1Group.forEach { it.alpha = 0.6f }
				team2Group.forEach { it.alpha = 1.0f }
			}

			is EventWhoWinnerState.Draw -> {

			}

			else -> {

			}
		}
	}

	private fun setTeamInfo(
		colorIndicatorView: ImageView,
		colorIndicatorDrawable: Drawable,
		iconView: ImageView,
		teamTextView: TextView,
		color: Int?,
		icon: ImageVO?,
		team: StringVO
	) {
		// Chooses View::gone or View::visible as a function reference and calls it on the strip at
		// once. SRC_IN paints the team color only where the drawable has pixels, so the rounded
		// shape is kept.
		color.let { safeColor ->
			if (safeColor == null) {
				View::gone
			} else {
				colorIndicatorDrawable.setColorFilter(safeColor, PorterDuff.Mode.SRC_IN)
				View::visible
			}
		}(colorIndicatorView)

		// Same pattern for the icon: the image is handed to iconView through into only when an
		// icon exists; otherwise the view is collapsed.
		icon.let { safeIcon ->
			if (safeIcon == null) {
				View::gone
			} else {
				safeIcon.into(iconView)
				View::visible
			}
		}(iconView)

		teamTextView.text = team.get(context)
	}

	/**
	 * A null score collapses its view. A present score makes the view visible, and its text is
	 * resolved against the widget's context.
	 */
	private fun setScore(score1View: TextView, score: StringVO?) {
		if (score == null) {
			score1View.gone()
		} else {
			score1View.visible()
			score1View.text = score.get(context)
		}
	}

	/**
	 * The width is forced to exactly the size the parent offers. The height spec is UNSPECIFIED
	 * with size 0, so the layout measures to whatever height its children need, whatever height
	 * limit the parent gives.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(
		MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
		MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
	)

}
