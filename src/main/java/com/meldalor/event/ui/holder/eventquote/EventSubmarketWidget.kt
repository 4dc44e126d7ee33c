/*
 * Draws a submarket row as a two-band background with a rounded, outlined pill centered on top of
 * it; the pill holds the name, score and comment texts in a row. The init block builds the whole
 * view tree once and keeps the three text views in fields. viewObject fills in those fields and
 * hides the score or comment when its value is null. Because the pill is added after the
 * background, the FrameLayout draws it above the bands.
 */
package com.meldalor.event.ui.holder.eventquote

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.util.extensions.setText
import com.google.android.material.textview.MaterialTextView

class EventSubmarketWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Background layer: a vertical LinearLayout whose two child bands share its height by weight.
     */
    private val bgView: LinearLayout
    private val nameView: MaterialTextView
    private val scoreView: MaterialTextView
    private val commentView: MaterialTextView

    init {
        bgView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // With SHOW_DIVIDER_MIDDLE, this drawable is drawn once, between the two bands.
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_color_500_a20)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Both bands are 0 tall and get space only through weight, so this minimum sets their
            // height when nothing else does: at 18dp with weightSum 100, the top band gets about
            // 40% (7.2dp) and the bottom about 60% (10.8dp), less the divider.
            minimumHeight = dip(18)
            weightSum = 100f

            addView(FrameLayout(context).apply {
                // The top band uses the same color_150 as the pill fill, so the pill blends into
                // it.
                setBackgroundColor(ColorVO.Attribute(R.attr.color_150).get(context))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0
                ).apply {
                    weight = 40f
                }
            })
            addView(FrameLayout(context).apply {
                setBackgroundColor(ColorVO.Attribute(R.attr.color_100).get(context))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0
                ).apply {
                    weight = 60f
                }
            })
        }
        nameView = MaterialTextView(context).also {
            TextViewCompat.setTextAppearance(it, R.style.Widget_Meldalor_Text_Bold)
            it.textSize = 12f
            it.setTextColor(ColorVO.Attribute(R.attr.color_900_a80).get(context))
        }
        scoreView = MaterialTextView(context).also {
            TextViewCompat.setTextAppearance(it, R.style.Widget_Meldalor_Text_Bold)
            it.textSize = 12f
            it.setTextColor(ColorVO.Attribute(R.attr.color_red).get(context))
        }
        commentView = MaterialTextView(context).also {
            TextViewCompat.setTextAppearance(it, R.style.Widget_Meldalor_Text_Regular)
            it.textSize = 12f
            it.setTextColor(ColorVO.Attribute(R.attr.color_900_a80).get(context))
        }

        // Must come before the pill is added: FrameLayout draws children in insertion order, so
        // the later pill overlaps the bands.
        addView(bgView)
        LinearLayout(context).let { lyt ->
            lyt.setPadding(lyt.dip(6), lyt.paddingTop, lyt.dip(6), lyt.paddingBottom)
            lyt.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Centers the wrap-content pill both ways over the full-width background.
                gravity = Gravity.CENTER
            }
            lyt.minimumHeight = lyt.dip(18)
            // Pill shape: a 2dp corner radius, a 1dp color_900_a10 outline and a color_150 fill.
            lyt.background = GradientDrawable().apply {
                cornerRadius = lyt.dip(2).toFloat()
                setStroke(lyt.dip(1), ColorVO.Attribute(R.attr.color_900_a10).get(context))
                setColor(ColorVO.Attribute(R.attr.color_150).get(context))
            }
            // An 8dp spacer between neighboring texts; LinearLayout gives GONE children no middle
            // divider, so hidden score or comment leave no extra gap.
            lyt.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_8)
            lyt.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            lyt.gravity = Gravity.CENTER_VERTICAL

            // The insertion order fixes the reading order: name, then score, then comment.
            lyt.addView(nameView)
            lyt.addView(scoreView)
            lyt.addView(commentView)
            addView(lyt)
        }
    }

    /**
     * Can be called again on the same widget; each optional field is either set and shown or
     * hidden. Visibility is only written when it actually changes.
     */
    fun viewObject(viewObject: EventSubmarketVO) {
        nameView.setText(viewObject.name)
        if (viewObject.score == null) {
            // GONE rather than INVISIBLE, so a missing score takes no width in the pill.
            if (!scoreView.isGone) scoreView.visibility = View.GONE
        } else {
            scoreView.setText(viewObject.score)
            if (!scoreView.isVisible) scoreView.visibility = View.VISIBLE
        }
        if (viewObject.comment == null) {
            if (!commentView.isGone) commentView.visibility = View.GONE
        } else {
            commentView.setText(viewObject.comment)
            if (!commentView.isVisible) commentView.visibility = View.VISIBLE
        }
    }
}
