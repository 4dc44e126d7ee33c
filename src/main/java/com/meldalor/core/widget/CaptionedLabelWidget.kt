/*
 * Vertical layout that inflates a caption label, a content label and an end icon, then styles them
 * from XML attributes. Caption and content text are set only when their attributes are present,
 * and their appearances fall back to the regular and bold text styles. Children are separated by a
 * divider drawable, a horizontal spacer unless one is given. The icon is shown only when a
 * drawable is supplied and is tinted only when a tint is set. The three views are public so
 * callers can change them after construction.
 */
package com.meldalor.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.meldalor.android.extension.getDrawableOrThrow
import com.meldalor.core.android.R

class CaptionedLabelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val captionTv: TextView
    val contentTv: TextView
    val endIconIv: ImageView

    init {
        orientation = VERTICAL
        // Attaching to this adds the layout's children directly, so the requireViewById lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.v_captioned_label, this, true)
        captionTv = requireViewById(R.id.caption_tv)
        contentTv = requireViewById(R.id.content_tv)
        endIconIv = requireViewById(R.id.end_icon_iv)

        // Attributes not set directly in the XML fall back to the theme attribute passed to the
        // constructor, then to the widget's default style.
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CaptionedLabelWidget, defStyleAttr, R.style.Widget_Meldalor_CaptionedLabelWidget
        )

        try {
            attributes.getString(R.styleable.CaptionedLabelWidget_clw_captionText)?.let {
                captionTv.text = it
            }
            TextViewCompat.setTextAppearance(captionTv, attributes.getResourceId(
                R.styleable.CaptionedLabelWidget_clw_captionTextAppearance,
                R.style.Widget_Meldalor_Text_Regular
            ))

            attributes.getString(R.styleable.CaptionedLabelWidget_clw_contentText)?.let {
                contentTv.text = it
            }
            TextViewCompat.setTextAppearance(contentTv, attributes.getResourceId(
                R.styleable.CaptionedLabelWidget_clw_contentTextAppearance,
                R.style.Widget_Meldalor_Text_Bold
            ))

            // getDrawableOrThrow throws if the spacer resource is missing.
            val divider = attributes.getDrawable(R.styleable.CaptionedLabelWidget_clw_divider)
                ?: context.getDrawableOrThrow(R.drawable.space_h_16)
            // SHOW_DIVIDER_MIDDLE draws the divider only between children, not before the first or
            // after the last.
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = divider

            val endIconDrawable = attributes.getDrawable(R.styleable.CaptionedLabelWidget_clw_endIconDrawable)
            if (endIconDrawable == null) {
                // GONE drops the icon from layout so it takes no space next to the content.
                endIconIv.visibility = GONE
            } else {
                endIconIv.setImageDrawable(endIconDrawable)
                endIconIv.visibility = VISIBLE
            }
            // Int.MIN_VALUE marks an unset tint attribute
            val endIconTint = attributes.getColor(R.styleable.CaptionedLabelWidget_clw_endIconTint, Int.MIN_VALUE)
                .takeIf { it != Int.MIN_VALUE }
            endIconTint?.let { endIconIv.setColorFilter(it) }
        } finally {
            // The TypedArray is recycled even when reading an attribute throws.
            attributes.recycle()
        }
    }
}
