/*
 * Shows the latest match event's icon as a small badge placed over one of two anchor views, picked
 * by the team the event is bound to. acceptState is the entry point. It hides the badge when data
 * is missing. Otherwise it snaps the badge to an anchor on first placement or animates it across
 * when the team changes. The image is swapped through an ImageSwitcher only when the icon's last
 * URL segment changes. Layout listeners on the current anchor keep the badge aligned after
 * relayout. prevIcon and lastPosition carry state between calls and also gate showWidget.
 */
package com.meldalor.event.impl.ui.widget.eventheader.eventinfo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView

import android.animation.AnimatorSet
import android.animation.ObjectAnimator

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterData
import com.meldalor.event.impl.R

class MatchCenterLastEventIconsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot true, inflate returns this widget itself, so the 20dp by 20dp params size
     * the whole badge.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.v_event_match_center_last_event_icons_widget, this, true)
        view.layoutParams = LayoutParams(view.dip(20), view.dip(20))
    }

    private val image: ImageSwitcher
    /**
     * Holds the last URL segment shown; it is cleared whenever the badge is hidden through
     * acceptState.
     */
    private var prevIcon: String = ""
    /**
     * Which anchor the badge currently sits on; null means it has not been placed yet and the next
     * placement snaps instead of animating.
     */
    private var lastPosition: Position? = null

    private val inAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.anim_slide_from_top_400)

    private val outAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.anim_slide_to_bottom_400)

    private var topView: View? = null

    private var bottomView: View? = null

    /**
     * This block runs after the animation properties above are initialized, so assigning them here
     * does not see unset fields.
     */
    init {
        image = findViewById<ImageSwitcher>(R.id.image).apply {
            // The switcher builds its child image views from this factory: 16dp icons centred
            // inside the 20dp badge.
            setFactory {
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    layoutParams = LayoutParams(dip(16), dip(16)).apply {
                        gravity = Gravity.CENTER
                    }
                }
            }
        }
        image.inAnimation = inAnimation
        image.outAnimation = outAnimation
    }

    fun acceptState(
        matchCenterData: MatchCenterData,
        topView: View,
        bottomView: View,
        isPenaltyVisible: Boolean = false,
        iconBitmap: Bitmap? = null
    ) {
        // When either anchor changes, the listeners come off the old anchors and the position is
        // reset, so the badge snaps to the new anchor and does not animate from stale coordinates.
        if (topView != this.topView || bottomView != this.bottomView) {
            this.topView?.removeOnLayoutChangeListener(topListener)
            this.bottomView?.removeOnLayoutChangeListener(bottomListener)
            lastPosition = null
        }
        this.topView = topView
        this.bottomView = bottomView
        val latestEventIconUrl = matchCenterData.latestEventIconUrl
        // Both a URL and a decoded bitmap are needed; if either is missing, the badge is hidden
        // and its state is cleared.
        if (latestEventIconUrl == null || iconBitmap == null) {
            prevIcon = ""
            lastPosition = null
            if (!isGone)  visibility = View.GONE
        } else {
            // last non-blank path segment of the icon URL
            val iconUrl = latestEventIconUrl.split("/").last { it.isNotBlank() }
            when(matchCenterData.boundTeam) {
                1 -> {
                    // First placement: the badge jumps straight to the top anchor's position.
                    if (lastPosition == null) {
                        setDefaultXY(this, topView)
                        lastPosition = Position.TOP
                    }
                    if (lastPosition == Position.BOTTOM) {
                        animateTo(this, Position.TOP)
                        lastPosition = Position.TOP
                    }
                    // Setting the same icon again is skipped, so the switcher plays its slide
                    // animations only for a new icon.
                    if (iconUrl != prevIcon) {
                        prevIcon = iconUrl
                        image.setImageDrawable(BitmapDrawable(resources, iconBitmap))
                        // While a penalty display is visible, a new icon updates the image but
                        // leaves the badge hidden.
                        if (!isPenaltyVisible && !isVisible) visibility = View.VISIBLE
                    }
                    // Only the active anchor's listener stays attached, so relayouts of the other
                    // anchor do not pull the badge away.
                    bottomView.removeOnLayoutChangeListener(bottomListener)
                    topView.addOnLayoutChangeListener(topListener)
                }
                2 -> {
                    if (lastPosition == null) {
                        setDefaultXY(this, bottomView)
                        lastPosition = Position.BOTTOM
                    }
                    if (lastPosition == Position.TOP) {
                        animateTo(this, Position.BOTTOM)
                        lastPosition = Position.BOTTOM
                    }
                    if (iconUrl != prevIcon) {
                        prevIcon = iconUrl
                        image.setImageDrawable(BitmapDrawable(resources, iconBitmap))
                        if (!isPenaltyVisible && !isVisible) visibility = View.VISIBLE
                    }
                    topView.removeOnLayoutChangeListener(topListener)
                    bottomView.addOnLayoutChangeListener(bottomListener)
                }
                else -> {
                    prevIcon = ""
                    lastPosition = null
                    if (!isGone)  visibility = View.GONE
                }
            }
        }
    }

    fun showWidget() {
        // Reshows the badge only if an earlier acceptState recorded an icon and a position, for
        // example after hideWidget.
        if (prevIcon != "" && lastPosition != null && !isVisible) visibility = View.VISIBLE
    }

    /**
     * Only the visibility changes; prevIcon and lastPosition are kept so showWidget can restore
     * the badge.
     */
    fun hideWidget() {
        if (!isGone)  visibility = View.GONE
    }

    private fun setDefaultXY(target: View, baseView: View) {
        // x and y include any translation, so the badge lands exactly on the anchor's current
        // drawn position.
        target.x = baseView.x
        target.y = baseView.y
    }

    private val topListener = OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        topView?.let { setDefaultXY(this, it) }
    }

    private val bottomListener =  OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        bottomView?.let { setDefaultXY(this, it) }
    }

    /**
     * Animates translationX and translationY to the anchor's x and y values together over 400 ms.
     * If the anchor is null, the animators are null.
     */
    private fun animateTo(target: View, position: Position) {
        when (position) {
            Position.TOP -> {
                val animX = topView?.let { ObjectAnimator.ofFloat(target, "translationX", it.x) }
                val animY = topView?.let { ObjectAnimator.ofFloat(target, "translationY", it.y) }
                AnimatorSet().apply {
                    play(animX).with(animY)
                    duration = 400
                    start()
                }
            }
            Position.BOTTOM -> {
                val animX = bottomView?.let { ObjectAnimator.ofFloat(target, "translationX", it.x) }
                val animY = bottomView?.let { ObjectAnimator.ofFloat(target, "translationY", it.y) }
                AnimatorSet().apply {
                    play(animX).with(animY)
                    duration = 400
                    start()
                }
            }
        }
    }

    /**
     * Marks which of the two anchor views the badge is on, TOP for team 1 and BOTTOM for team 2.
     */
    private enum class Position {
        TOP, BOTTOM
    }
}
