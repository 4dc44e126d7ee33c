/*
 * A LinearLayout that shows the latest match-center event as an icon and a name, sliding new
 * content in from the top and old content out to the bottom. Its layout is inflated in init before
 * the two switchers are looked up, and each switcher builds its children through the companion
 * factories. acceptState compares incoming values with prevIcon and prevText, so an animation runs
 * only on a real change.
 */
package com.meldalor.event.impl.ui.widget.eventheader.eventinfo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher

import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterData
import com.meldalor.event.impl.R
import com.google.android.material.textview.MaterialTextView

class MatchCenterLastEventWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * ImageSwitcher calls this factory once for each of its two children, giving each a 12dp
         * square image centred in the switcher's frame.
         */
        private fun createImageView(context: Context): View {
            return ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = FrameLayout.LayoutParams(
                    dip(12), dip(12)
                ).apply {
                    gravity = Gravity.CENTER
                }
            }
        }

        private fun createEventNameTextView(context: Context): View {
            return MaterialTextView(context).apply {
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.Widget_Betting_Text_Regular_12_ColorWhite_100
                )
                // Removing font padding keeps the text height tight within the animated frame.
                includeFontPadding = false
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    /**
     * This must stay above the switcher properties, because Kotlin runs init blocks and
     * initializers in declaration order, and those properties look up views that this inflation
     * creates.
     */
    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.v_event_match_center_last_event_widget, this, true)
    }

    /**
     * Both switchers share these same Animation instances.
     */
    private val inAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_from_top_400)
    private val outAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_to_bottom_400)

    /**
     * These hold the last icon key and text applied, so acceptState can skip redundant switches.
     */
    private var prevIcon = ""
    private var prevText = ""

    private val image: ImageSwitcher = findViewById<ImageSwitcher>(R.id.image).apply {
        setFactory { createImageView(context) }
        setInAnimation(inAnimation)
        setOutAnimation(outAnimation)
    }
    private val eventNameTextView: TextSwitcher = findViewById<TextSwitcher>(R.id.event_name).apply {
        setFactory { createEventNameTextView(context) }
        setInAnimation(inAnimation)
        setOutAnimation(outAnimation)
        // With this set to false, the switcher sizes itself to the text it shows rather than to
        // the larger of its two children.
        setMeasureAllChildren(false)
    }

    /**
     * An icon shows only when a URL and a bitmap are both given, boundTeam is 0 and isSingleTeam
     * is false; otherwise the image is hidden. For a URL ending "icons/goal.png/", the key is
     * "goal.png". A URL with no non-blank segment makes last throw.
     */
    fun acceptState(
        matchCenterData: MatchCenterData,
        isSingleTeam: Boolean = false,
        iconBitmap: Bitmap? = null
    ) {
        val latestEventIconUrl = matchCenterData.latestEventIconUrl
        if (latestEventIconUrl != null &&
            matchCenterData.boundTeam == 0 &&
            !isSingleTeam &&
            iconBitmap != null
        ) {
            // The icon is identified by the last non-blank path segment of its URL
            val icon = latestEventIconUrl.split("/").last { it.isNotBlank() }
            // The icon is replaced only when the key differs, so a new bitmap with the same URL
            // key is not applied.
            if (icon != prevIcon) {

                image.setImageDrawable(BitmapDrawable(resources, iconBitmap))
                if (!image.isVisible) {
                    image.visibility = View.VISIBLE
                }
                prevIcon = icon
            }
        } else {
            if (!image.isGone) {
                image.visibility = View.GONE
            }
            // Clearing the key means the next qualifying state shows its icon again, even if its
            // key matches the hidden one.
            prevIcon = ""
        }
        // Each setText call animates a switch, so it runs only when the name has changed.
        if (matchCenterData.latestEventName != prevText) {
            eventNameTextView.setText(matchCenterData.latestEventName)
            prevText = matchCenterData.latestEventName.toString()
        }
    }
}
