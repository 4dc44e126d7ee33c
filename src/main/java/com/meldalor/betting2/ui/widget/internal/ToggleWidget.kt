/*
 * A labeled toggle inflated from a layout, showing its checked state through colors and its
 * availability through transparency. XML attributes set the initial label, checked state and
 * available state through the same public setters callers use later. The setters only change
 * appearance and keep no state.
 */
package com.meldalor.betting2.ui.widget.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting2.ui.widget.internal.carousel.helper.BackgroundCreator

internal class ToggleWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val labelTv: TextView

    init {
        inflate(context, R.layout.v_toggle_button, this).also {
            // Looked up before the attributes are read, because the setters below write to it.
            labelTv = findViewById(R.id.label_tv)
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ToggleWidget,
                0, 0
            ).apply {
                try {
                    // Attributes are read by index in the styleable array: 2 is the label, 1 is
                    // the checked flag (default false) and 0 is the availability flag (default
                    // true).
                    setLabel(getString(2))
                    setIsChecked(getBoolean(1, false))
                    setIsAvailable(getBoolean(0, true))
                } finally {
                    recycle()
                }

            }
        }
    }

    fun setLabel(label: String?) {
        labelTv.text = label
    }

    fun setIsChecked(isChecked: Boolean) {
        // Checked uses a blue fill with light text. Unchecked uses a light fill with blue text,
        // and blue is also passed as the second background color.
        if (isChecked) {
            labelTv.setTextColor(ColorVO.Attribute(R.attr.color_100).get(context))
            background = BackgroundCreator.createBackground(
                context,
                ColorVO.Attribute(R.attr.color_blue)
            )
        } else {
            labelTv.setTextColor(ColorVO.Attribute(R.attr.color_blue).get(context))
            background = BackgroundCreator.createBackground(
                context,
                ColorVO.Attribute(R.attr.color_100),
                ColorVO.Attribute(R.attr.color_blue)
            )
        }
    }

    fun setIsAvailable(isAvailable: Boolean) {
        // Only the opacity changes, so an unavailable toggle still receives touches.
        alpha = if (isAvailable) 1.0f else 0.5f
    }

}
