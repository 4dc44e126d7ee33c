/*
 * Draws a button with a background, text, icon and a vertical divider, all taken from
 * RightDividerButtonWidget styleable attributes. At construction, they come from the XML
 * attributes. setViewObject rereads every attribute from the view object's style resource and lets
 * its text VO override the styled text. Both paths feed into updateState, which applies the values
 * to the bound views.
 */
package com.meldalor.core.uikit.widgets.buttons

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.use
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.uikit.widgets.R
import com.meldalor.core.uikit.widgets.databinding.VRightDividerButtonBinding
import com.meldalor.core.uikit.widgets.divider.DividerVO

class RightDividerButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated during property initialization, which runs before the init block that already
     * writes to these views.
     */
    private val binding = VRightDividerButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // A null text means the text comes from android:text, or is an empty string when that is
        // absent; use recycles the TypedArray afterwards.
        context.theme.obtainStyledAttributes(attrs, R.styleable.RightDividerButtonWidget, 0, 0).use { typedArray ->
            typedArray.updateState(null)
        }
    }

    fun setViewObject(viewObject: RightDividerButtonVO) {
        // Each call reapplies background, icon, tint and divider from this style, so attributes
        // the style omits fall back to 0 rather than keeping earlier values.
        context.theme.obtainStyledAttributes(viewObject.styleResId, R.styleable.RightDividerButtonWidget).use { typedArray ->
            typedArray.updateState(
                viewObject.text,
            )
        }
    }

    private fun TypedArray.updateState(
        textVO: IStringVO?,
    ) {
        // A 0 id here leaves the view with no background resource, just as a 0 icon id leaves the
        // icon with no image.
        val background = getResourceId(R.styleable.RightDividerButtonWidget_android_background, 0)
        val text = textVO ?: getText(R.styleable.RightDividerButtonWidget_android_text)?.toString().orEmpty().asVO()
        val textAppearance = getResourceId(R.styleable.RightDividerButtonWidget_rdbw_textAppearance, 0)
        val iconDrawable = getResourceId(R.styleable.RightDividerButtonWidget_android_icon, 0)
        val iconTintColor = getColor(R.styleable.RightDividerButtonWidget_iconTint, 0)
        val dividerDwWidth = getDimensionPixelSize(R.styleable.RightDividerButtonWidget_dw_width, 0)
        val dividerDwColor = getColor(R.styleable.RightDividerButtonWidget_dw_divider_color, 0)

        // background
        setBackgroundResource(background)
        // text
        with(binding.textTv) {
            setText(text)
            TextViewCompat.setTextAppearance(this, textAppearance)
        }

        // icon
        with(binding.iconIv) {
            setImageResource(iconDrawable)
            // SRC_IN paints the icon's opaque pixels in the tint color, replacing the icon's own
            // colors.
            setColorFilter(iconTintColor, PorterDuff.Mode.SRC_IN)
        }

        // divider
        with(binding.dividerDw) {
            acceptState(
                DividerVO.Vertical(
                    id = "dividerVO",
                    dividerColor = IColorVO.Value(dividerDwColor),
                    width = ISizeVO.Value(dividerDwWidth),
                )
            )
        }
    }
}
