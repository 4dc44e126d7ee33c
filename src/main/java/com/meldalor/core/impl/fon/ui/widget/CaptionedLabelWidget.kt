/*
 * Shows a caption, a content text and an optional end icon stacked vertically, configured once
 * from styled attributes when the view is constructed. The three child views are public, so
 * callers can change text or icons after setup. The styled attribute array is opened, read and
 * then recycled inside the init block.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.meldalor.core.impl.fon.R

/**
 * Widget that shows caption and label.
 */
class CaptionedLabelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    val captionTv: TextView
    val contentTv: TextView
    val endIconIv: ImageView

    init {
        orientation = VERTICAL

        // Inflation must happen before the lookups below, because the three children exist only
        // after the layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.v_captioned_label, this, true)

        captionTv = requireViewById(R.id.caption_tv)
        contentTv = requireViewById(R.id.content_tv)
        endIconIv = requireViewById(R.id.end_icon_iv)

        // Attributes not set directly in the XML fall back to the theme attribute passed to the
        // constructor, then to the widget's default style.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.CaptionedLabelWidget, defStyleAttr, R.style.Widget_Betting_CaptionedLabelWidget
        ).apply {
            try {
                // Text is assigned only when the attribute is present, so the layout's own text
                // stays otherwise.
                getString(R.styleable.CaptionedLabelWidget_clw_captionText)?.let { captionText ->
                    captionTv.text = captionText
                }
                // The text appearance is always applied; when the attribute is absent, the default
                // style is used instead.
                TextViewCompat.setTextAppearance(
                    captionTv,
                    getResourceId(
                        R.styleable.CaptionedLabelWidget_clw_captionTextAppearance,
                        R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100
                    )
                )

                getString(R.styleable.CaptionedLabelWidget_clw_contentText)?.let { contentText ->
                    contentTv.text = contentText
                }
                TextViewCompat.setTextAppearance(
                    contentTv,
                    getResourceId(
                        R.styleable.CaptionedLabelWidget_clw_contentTextAppearance,
                        R.style.Widget_Betting_Text_Bold
                    )
                )

                // The divider acts as spacing drawn between each pair of children; the space
                // resource is the fallback when no divider attribute is given.
                val divider =
                    getDrawable(R.styleable.CaptionedLabelWidget_clw_divider)
                        ?: context.getDrawableOrThrow(R.drawable.space_h_16)
                showDividers = SHOW_DIVIDER_MIDDLE
                dividerDrawable = divider

                // With no icon the view is set to GONE, so it takes no space at all.
                getDrawable(R.styleable.CaptionedLabelWidget_clw_endIconDrawable).let { endIcon ->
                    if (endIcon == null) {
                        endIconIv.visibility = View.GONE
                    } else {
                        endIconIv.setImageDrawable(endIcon)
                        endIconIv.visibility = View.VISIBLE
                    }
                }

                // Integer.MIN_VALUE acts as a marker for "no tint given", so a color equal to it
                // is never applied.
                val endIconTint =
                    getColor(R.styleable.CaptionedLabelWidget_clw_endIconTint, Integer.MIN_VALUE)

                if (endIconTint != Integer.MIN_VALUE) {
                    endIconIv.setColorFilter(endIconTint)
                }
            } finally {
                // Recycling in finally returns the typed array even if one of the reads above
                // throws.
                recycle()
            }
        }
    }
}
