package com.meldalor.event.impl.ui.holder.eventquote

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
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketVO
import com.meldalor.event.impl.R
import com.google.android.material.textview.MaterialTextView

/**
 * Submarket header drawn as a label box centred over a two-tone background, so it sits on the seam
 * between the page colour and the block colour below it.
 */
internal class EventSubmarketWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Background strip behind the label, split into two coloured bands; it fills the frame width
     * and wraps its height.
     */
    private val bgView: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_color_bg_grey_500_20)
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Keeps the bands visible at the same minimum height as the label box, so the split never
        // collapses to zero.
        minimumHeight = dip(18)

        // With weightSum 100 the band weights read as percentages: 40 + 60 = 100, so on an 18dp
        // strip the top band gets 7.2dp and the bottom 10.8dp.
        weightSum = 100f

        // заполняем верxнюю часть фоном страницы 40%
        addView(
            FrameLayout(context).apply {
                setBackgroundColor(IColorVO.Attribute(R.attr.color_bg_page_100).get(context))
                // Zero height with a weight lets the parent hand out the height purely by
                // proportion.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0
                ).apply {
                    weight = 40f
                }
            }
        )

        // заполняем нижнюю часть фоном блока 60%
        addView(
            FrameLayout(context).apply {
                setBackgroundColor(IColorVO.Attribute(R.attr.color_bg_content_100).get(context))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0
                ).apply {
                    weight = 60f
                }
            }
        )
    }
    private val nameView: MaterialTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_12_Uppercase_ColorGrey_900_80)
        includeFontPadding = false
        gravity = Gravity.CENTER
    }
    private val scoreView: MaterialTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_12_ColorAccentRed_100)
        includeFontPadding = false
        gravity = Gravity.CENTER
    }
    private val commentView: MaterialTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_80)
        includeFontPadding = false
        gravity = Gravity.CENTER
    }

    init {
        // Added first so it is drawn underneath the label box added next.
        addView(bgView)

        addView(
            LinearLayout(context).apply {

                // Bottom padding is kept as it was; only the sides and top are set here.
                setPadding(dip(6), dip(1), dip(6), paddingBottom)

                layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // Centred in the frame, so the box straddles the boundary between the two
                    // background bands.
                    gravity = Gravity.CENTER
                }

                minimumHeight = dip(18)

                background = GradientDrawable().apply {
                    cornerRadius = dip(2).toFloat()
                    setStroke(dip(1), IColorVO.Attribute(R.attr.color_bg_grey_500_20).get(context))
                    // The fill uses the page colour, matching the top band, so only the stroke
                    // outlines the box against it.
                    setColor(IColorVO.Attribute(R.attr.color_bg_page_100).get(context))
                }

                // Puts a fixed gap between the visible texts only; GONE children get no divider.
                dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_8)
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                gravity = Gravity.CENTER_VERTICAL

                addView(nameView)
                addView(scoreView)
                addView(commentView)
            }
        )
    }

    /**
     * Name is always shown; score and comment collapse when null, so the gaps only appear between
     * the texts that are present.
     */
    fun viewObject(viewObject: EventSubmarketVO) {
        nameView.setText(viewObject.name)
        if (viewObject.score == null) {
            // Visibility is written only when it changes, avoiding a needless relayout when views
            // are rebound.
            if (!scoreView.isGone) {
                scoreView.visibility = View.GONE
            }
        } else {
            scoreView.setText(viewObject.score!!)
            if (!scoreView.isVisible) {
                scoreView.visibility = View.VISIBLE
            }
        }
        if (viewObject.comment == null) {
            if (!commentView.isGone) {
                commentView.visibility = View.GONE
            }
        } else {
            commentView.setText(viewObject.comment!!)
            if (!commentView.isVisible) {
                commentView.visibility = View.VISIBLE
            }
        }
    }
}
