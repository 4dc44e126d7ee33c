/*
 * Shows one exact-score option as a centred bold text view. The viewObject method binds an
 * EventExactScoreItemVO by storing it as the view tag and setting its name and a
 * selection-dependent text colour.
 */
package com.meldalor.event.ui.holder.eventquote.exactscore

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.core.widget.TextViewCompat

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.util.extensions.setTextColor
import com.google.android.material.textview.MaterialTextView

/**
 * Widget for Exact Score selection widget representation for Event screen.
 *
 * Based on [MaterialTextView]
 */
class EventExactScoreItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
        // Set after the text appearance so that 20sp overrides any size the style defines.
        textSize = 20f
    }

    fun viewObject(viewObject: EventExactScoreItemVO) {
        // The whole VO is kept in the tag, so code holding only the view can read back the bound
        // item.
        tag = viewObject
        setText(viewObject.name)

        // Selected items use the color_blue theme attribute, and others use color_500_a20.
        setTextColor(if (viewObject.isSelected) ColorVO.Attribute(R.attr.color_blue)
        else ColorVO.Attribute(R.attr.color_500_a20))

    }

}
