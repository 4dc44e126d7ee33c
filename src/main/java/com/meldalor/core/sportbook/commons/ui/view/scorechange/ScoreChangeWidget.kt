/*
 * Plays a one-shot score-change sequence for an event. acceptState resets the widget and shows the
 * previous scores, and when the score changed it slides the widget in from the right. Each
 * animation's end listener then starts the next step: the alert blinks if a team's score
 * increased, the flipper moves from the alert to the scores container, one team's new score slides
 * in, and the widget slides out to the right. The chain shares the stored callback and the child
 * views looked up in init, and setHasTransientState(true) is raised around most steps while they
 * animate.
 */
package com.meldalor.core.sportbook.commons.ui.view.scorechange

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback
import com.meldalor.core.sportbook.commons.R
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO
import com.google.android.material.textview.MaterialTextView

/**
 * Shows an animated change of an event's score.
 */
class ScoreChangeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var shadowIv: ImageView
    private lateinit var scoreChangeAlertTv: TextView
    internal lateinit var scoresContainer: LinearLayout
    internal lateinit var flipper: ViewFlipper
    private lateinit var team1Scores: TextSwitcher
    private lateinit var team2Scores: TextSwitcher

    private var state: EventScoreChangeVO? = null
    /**
     * Replaced on every acceptState call and invoked only at the end of the slide-out, with the
     * event id.
     */
    private var onAnimationEndCallback: ScoreChangeOnAnimationEndCallback? = null

    init {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so requireViewById finds them here and throws if an id is absent.
        LayoutInflater.from(context).inflate(R.layout.v_event_score_change, this, true)
        shadowIv = requireViewById(R.id.shadow_iv)
        scoreChangeAlertTv = requireViewById(R.id.score_change_alert_tv)
        scoresContainer = requireViewById(R.id.scores_container)
        flipper = requireViewById(R.id.flipper)
        team1Scores = requireViewById(R.id.team_1_score_tv)
        team2Scores = requireViewById(R.id.team_2_score_tv)

        // Both switchers share these two Animation instances, so a listener set on one switcher's
        // inAnimation is also the listener of the other.
        val slideFromTop = AnimationUtils.loadAnimation(
            context,
            R.anim.anim_score_change_slide_from_top_500
        )
        val slideToBottom = AnimationUtils.loadAnimation(
            context,
            R.anim.anim_score_change_slide_to_bottom_500
        )

        team1Scores.apply {
            // TextSwitcher calls this factory to build its two TextViews, so both get the same
            // bold red text appearance.
            setFactory {
                MaterialTextView(context).apply {
                    TextViewCompat.setTextAppearance(
                        this,
                        R.style.Widget_Betting_Text_Bold_20_ColorAccentRed_100
                    )
                    gravity = Gravity.CENTER_VERTICAL
                }
            }
            setInAnimation(slideFromTop)
            setOutAnimation(slideToBottom)
        }
        team2Scores.apply {
            setFactory {
                MaterialTextView(context).apply {
                    TextViewCompat.setTextAppearance(
                        this,
                        R.style.Widget_Betting_Text_Bold_20_ColorAccentRed_100
                    )
                    gravity = Gravity.CENTER_VERTICAL
                }
            }
            setInAnimation(slideFromTop)
            setOutAnimation(slideToBottom)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The widget is hidden on attach and detach, and only acceptState with a changed score
        // makes it visible again.
        if (!this.isGone) this.visibility = GONE
    }

    override fun onDetachedFromWindow() {
        if (!this.isGone) this.visibility = GONE
        super.onDetachedFromWindow()
    }

    /**
     * Resets visibility, background and flipper child before deciding whether to animate, so a
     * reused widget never shows the previous event's state.
     */
    fun acceptState(vo: EventScoreChangeVO, onOnAnimationEndCallback: ScoreChangeOnAnimationEndCallback?) {
        state = vo
        if (!this.isGone) this.visibility = GONE
        onAnimationEndCallback = onOnAnimationEndCallback

        shadowIv.background = extractBackgroundShadow()

        // Using an instant animation for both in and out lets the flipper jump back to the alert
        // child without a visible transition.
        val showImmediately = AnimationUtils.loadAnimation(context, R.anim.anim_show_immediately)
        flipper.apply {
            setInAnimation(showImmediately)
            setOutAnimation(showImmediately)
            this.displayedChild = this.indexOfChild(scoreChangeAlertTv)
        }

        // When nothing changed, the widget stays GONE and the callback is never invoked.
        if (vo.hasChanged) {
            if (!this.isVisible) this.visibility = VISIBLE

            val team1PreviousScore = vo.team1ScoreChangeVO.previousScore
            val team2PreviousScore = vo.team2ScoreChangeVO.previousScore
            // setCurrentText swaps without animation, and a special score string wins over the
            // number, e.g. a null special and a previousScore of 2 shows "2".
            team1Scores.setCurrentText(vo.team1ScoreChangeVO.previousSpecialScore ?: team1PreviousScore.toString())
            team2Scores.setCurrentText(vo.team2ScoreChangeVO.previousSpecialScore ?: team2PreviousScore.toString())

            animateWidgetAppearing(vo)
        }
    }

    private fun animateWidgetAppearing(vo: EventScoreChangeVO) {
        // The alert starts fully transparent during the slide-in, and only the blinking step
        // changes its alpha.
        scoreChangeAlertTv.alpha = 0f
        val slideFromRight = AnimationUtils.loadAnimation(
            context,
            R.anim.anim_score_change_slide_from_right
        )
        this.setHasTransientState(true)

        // For example, if team 2 went from 1 to 2, the alert blinks first; if neither score
        // increased, the flipper goes straight to the scores.
        slideFromRight.setAnimationListener(createAnimationListener(onEnd = {
            val team1HasScored = vo.team1ScoreChangeVO.hasIncreased
            val team2HasScored = vo.team2ScoreChangeVO.hasIncreased

            // When either team's score has increased, the alert blinks before the scores are shown.
            if (team1HasScored || team2HasScored) {
                animateAlertBlinking(vo)
            } else {
                flipper.apply {
                    setInAnimation(
                        AnimationUtils.loadAnimation(
                            this@ScoreChangeWidget.context,
                            R.anim.anim_score_change_slide_from_top_300
                        )
                    )
                    setOutAnimation(
                        AnimationUtils.loadAnimation(
                            this@ScoreChangeWidget.context,
                            R.anim.anim_score_change_slide_to_bottom_300
                        )
                    )
                    displayedChild = indexOfChild(scoresContainer)
                    // When the scores container finishes sliding in, the transient state is
                    // cleared and the changed team's score is animated.
                    inAnimation.setAnimationListener(createAnimationListener(onEnd = {
                        this@ScoreChangeWidget.setHasTransientState(false)
                        val whichTeamToAnimate = defineWhichTeamToAnimate(vo)
                        animateTeamScoreChange(vo, whichTeamToAnimate)
                    }))
                }
            }
        }))
        this.startAnimation(slideFromRight)
    }

    internal fun animateAlertBlinking(vo: EventScoreChangeVO) {
        val blinking = object : Animation() {
            // Each run shows the alert for the first half and hides it for the second; REVERSE
            // mirrors alternate runs, and repeatCount 3 gives four 100 ms runs, 400 ms in all.
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                if (interpolatedTime <= 0.5f) {
                    scoreChangeAlertTv.alpha = 1.0f
                } else {
                    scoreChangeAlertTv.alpha = 0.0f
                }
            }
        }
        this.setHasTransientState(true)
        blinking.repeatCount = 3
        blinking.repeatMode = Animation.REVERSE
        blinking.duration = 100
        // Once the blinking ends, control passes to the flip from the alert to the scores.
        blinking.setAnimationListener(createAnimationListener(onEnd = {
            this@ScoreChangeWidget.setHasTransientState(false)
            animateFromAlertToScores(vo)
        }))
        scoreChangeAlertTv.startAnimation(blinking)
    }

    private fun animateFromAlertToScores(vo: EventScoreChangeVO) {
        flipper.apply {
            setInAnimation(
                AnimationUtils.loadAnimation(context, R.anim.anim_score_change_slide_from_top_300)
                    .apply {
                        // The 500 ms start offset on both animations keeps the alert on screen for
                        // half a second before the flip.
                        startOffset = 500
                    })
            setHasTransientState(true)
            setOutAnimation(
                AnimationUtils.loadAnimation(context, R.anim.anim_score_change_slide_to_bottom_300)
                    .apply {
                        startOffset = 500
                    })
            this@ScoreChangeWidget.setHasTransientState(false)
            // The listener is attached before displayedChild changes, so it is already in place
            // when the flip starts.
            inAnimation.setAnimationListener(createAnimationListener(onEnd = {
                this@apply.setHasTransientState(false)
                val whichTeamToAnimate = defineWhichTeamToAnimate(vo)
                animateTeamScoreChange(vo, whichTeamToAnimate)
            }))
            displayedChild = indexOfChild(scoresContainer)
        }
    }

    /**
     * Team 1 is chosen whenever its score changed, including when both changed; otherwise team 2
     * is chosen.
     */
    internal fun defineWhichTeamToAnimate(vo: EventScoreChangeVO) = when {
        vo.team1ScoreChangeVO.hasChanged -> TeamDefinition.TEAM_1
        else -> TeamDefinition.TEAM_2
    }

    /**
     * setText runs the shared slide animations on the chosen switcher, and the end of its
     * inAnimation starts the widget's slide-out.
     */
    internal fun animateTeamScoreChange(vo: EventScoreChangeVO, teamDefinition: TeamDefinition) {
        val team1CurrentScore = vo.team1ScoreChangeVO.currentScore
        val team2CurrentScore = vo.team2ScoreChangeVO.currentScore
        if (teamDefinition == TeamDefinition.TEAM_1) {
            team1Scores.setText(vo.team1ScoreChangeVO.currentSpecialScore ?: team1CurrentScore.toString())
            team1Scores.inAnimation.apply {
                setAnimationListener(createAnimationListener(onEnd = {
                    this@ScoreChangeWidget.setHasTransientState(false)
                    animateWidgetDisappearing(vo)
                }))
                this@ScoreChangeWidget.setHasTransientState(true)
            }
        } else {
            team2Scores.setText(vo.team2ScoreChangeVO.currentSpecialScore ?: team2CurrentScore.toString())
            team2Scores.inAnimation.apply {
                setAnimationListener(createAnimationListener(onEnd = {
                    this@ScoreChangeWidget.setHasTransientState(false)
                    animateWidgetDisappearing(vo)
                }))
                this@ScoreChangeWidget.setHasTransientState(true)
            }
        }
    }

    private fun animateWidgetDisappearing(vo: EventScoreChangeVO) {
        val slideToRight =
            AnimationUtils.loadAnimation(context, R.anim.anim_score_change_slide_to_right).apply {
                this@ScoreChangeWidget.setHasTransientState(true)
                // With DELAY_BETWEEN_FLIPPER_ANIMATIONS, the new score stays visible for 400 ms
                // before the widget slides out.
                startOffset = DELAY_BETWEEN_FLIPPER_ANIMATIONS
                // At the end of the slide-out, the callback receives the event id before the
                // widget is hidden.
                setAnimationListener(createAnimationListener(onEnd = {
                    this@ScoreChangeWidget.setHasTransientState(false)
                    onAnimationEndCallback?.updateEventWithId(vo.eventId)
                    if (!this@ScoreChangeWidget.isGone) this@ScoreChangeWidget.visibility = GONE
                }))
            }
        this.startAnimation(slideToRight)
    }

    /**
     * Oval radial gradient fading from the goal highlight color to transparent.
     */
    private fun extractBackgroundShadow(): GradientDrawable {
        // The colour is resolved from the current theme attribute, so it follows the active theme.
        val color = IColorVO.Attribute(R.attr.color_bg_content_gradient_goal).get(context)
        // The three stops go from the full colour to alpha 200 of 255 and then to fully
        // transparent, giving a soft glow behind the scores.
        return GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                color,
                ColorUtils.setAlphaComponent(color, 200),
                ColorUtils.setAlphaComponent(color, 0),
            )
        ).apply {
            shape = GradientDrawable.OVAL
            gradientType = GradientDrawable.RADIAL_GRADIENT
            // dip converts 50 dp to pixels for the current screen density.
            gradientRadius = dip(50).toFloat()
        }
    }

    private fun createAnimationListener(
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
    ): Animation.AnimationListener {
        // Lets callers pass only the lambdas they need; repeat events are ignored.
        return object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animation?) {
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) = Unit
        }
    }

    companion object {
        /**
         * Delay in milliseconds, used as the start offset of the slide-out.
         */
        const val DELAY_BETWEEN_FLIPPER_ANIMATIONS = 400L
    }
}
