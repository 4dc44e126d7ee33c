/*
 * Shows a text label inside a frame whose look depends on two separate flags: checked changes the
 * text color and background, and available changes only opacity. The label and both flags are
 * first read from XML attributes during construction. After that, callers change them through the
 * label property and the two setters.
 */
package com.meldalor.betting.impl.ui.widget.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator

internal class ToggleWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private val labelTv: TextView

    var label: String?
        get() = labelTv.text?.toString()
        set(value) {
            labelTv.text = value
        }

    /**
     * Inflation must come before findViewById, and labelTv must be assigned before the label
     * setter runs in the try block below.
     */
    init {
        inflate(context, R.layout.v_toggle_button, this)
        labelTv = findViewById(R.id.label_tv)

        val styledAttributes = context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.ToggleWidget, 0, 0
        )
        // A missing attribute leaves the widget unchecked and available. Calling recycle in
        // finally releases the typed array even if reading an attribute throws.
        try {
            label = styledAttributes.getString(R.styleable.ToggleWidget_tw_label)
            setIsChecked(styledAttributes.getBoolean(R.styleable.ToggleWidget_tw_isChecked, false))
            setIsAvailable(styledAttributes.getBoolean(R.styleable.ToggleWidget_tw_isAvailable, true))
        } finally {
            styledAttributes.recycle()
        }
    }

    /**
     * The checked and unchecked looks differ in text color and in whether one or two color
     * attributes go to the background builder.
     */
    fun setIsChecked(isChecked: Boolean) {
        if (isChecked) {
            labelTv.setTextColor(IColorVO.Attribute(R.attr.color_white_100).get(context))
            background = BackgroundCreator.createBackground(
                context,
                IColorVO.Attribute(R.attr.color_accent_key_100)
            )
        } else {
            labelTv.setTextColor(IColorVO.Attribute(R.attr.color_accent_key_100).get(context))
            background = BackgroundCreator.createBackground(
                context,
                IColorVO.Attribute(R.attr.color_bg_content_100),
                IColorVO.Attribute(R.attr.color_accent_key_100)
            )
        }
    }

    fun setIsAvailable(isAvailable: Boolean) {
        // Only the alpha changes, to 0.4 when unavailable, so touch handling and the checked look
        // stay as they are.
        alpha = if (isAvailable) 1f else 0.4f
    }
}
