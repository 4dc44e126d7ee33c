/*
 * Renders a button with a title, two subtitles, an icon and a vertical divider. The XML
 * constructor path and setViewObject both call updateState, which reads one TypedArray and applies
 * every part of the view in a single pass. In the XML path all values come from layout attributes.
 * With a view object, texts come from the object and everything else comes from its style
 * resource. Each call resets every part, so a later setViewObject replaces what the XML set.
 */
package com.meldalor.core.uikit.widgets.buttons

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.core.content.withStyledAttributes
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.uikit.widgets.R
import com.meldalor.core.uikit.widgets.databinding.VRightDividerTitleButtonBinding
import com.meldalor.core.uikit.widgets.divider.DividerVO

/**
 * Кнопка с заголовком, двумя подзаголовками, иконкой и вертикальным разделителем.
 */
class RightDividerTitleButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Declared before init so the inflated child views exist when attributes are applied; the
     * layout is attached straight to this FrameLayout.
     */
    private val binding = VRightDividerTitleButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.withStyledAttributes(attrs, R.styleable.RightDividerTitleButtonWidget, 0, 0) {
            updateState(this, null)
        }
    }

    /**
     * Reads attributes only from the style in styleResId, not from the XML attributes; any
     * attribute that style lacks falls back to the default 0 in updateState.
     */
    fun setViewObject(viewObject: RightDividerTitleButtonVO) {
        context.withStyledAttributes(viewObject.styleResId, R.styleable.RightDividerTitleButtonWidget) {
            updateState(this, viewObject)
        }
    }

    /**
     * With a null viewObject all texts come from attrs; a non-null one supplies title and
     * subtitle1, and also subtitle2 unless that is null.
     */
    private fun updateState(attrs: TypedArray, viewObject: RightDividerTitleButtonVO?) {
        val backgroundResId = attrs.getResourceId(R.styleable.RightDividerTitleButtonWidget_android_background, 0)

        // A missing title attribute yields an empty string, so the title view is always given a
        // non-null value.
        val title = viewObject?.title
            ?: (attrs.getText(R.styleable.RightDividerTitleButtonWidget_android_title)?.toString() ?: "").asVO()
        val titleTextAppearance = attrs.getResourceId(R.styleable.RightDividerTitleButtonWidget_rdtbw_titleTextAppearance, 0)

        val subtitle1 = viewObject?.subtitle1
            ?: (attrs.getText(R.styleable.RightDividerTitleButtonWidget_rbtw_subtitle1)?.toString() ?: "").asVO()
        val subtitle1TextAppearance = attrs.getResourceId(R.styleable.RightDividerTitleButtonWidget_rdtbw_subtitle1TextAppearance, 0)

        // Unlike the other texts, subtitle2 stays null when neither source provides it, and that
        // null is passed to setTextOrMakeGone.
        val subtitle2: IStringVO? = viewObject?.subtitle2
            ?: attrs.getText(R.styleable.RightDividerTitleButtonWidget_rbtw_subtitle2)?.toString()?.asVO()
        val subtitle2TextAppearance = attrs.getResourceId(R.styleable.RightDividerTitleButtonWidget_rdtbw_subtitle2TextAppearance, 0)

        val subtitle2Icon = attrs.getResourceId(R.styleable.RightDividerTitleButtonWidget_rdtbw_subtitle2Icon, 0)
        val subtitle2IconTint = attrs.getColor(R.styleable.RightDividerTitleButtonWidget_rdtbw_subtitle2IconTint, 0)

        val icon = attrs.getResourceId(R.styleable.RightDividerTitleButtonWidget_android_icon, 0)
        val iconTint = attrs.getColor(R.styleable.RightDividerTitleButtonWidget_iconTint, 0)

        val dividerSize = attrs.getDimensionPixelSize(R.styleable.RightDividerTitleButtonWidget_dw_width, 0)
        val dividerColor = attrs.getColor(R.styleable.RightDividerTitleButtonWidget_dw_divider_color, 0)

        setBackgroundResource(backgroundResId)

        binding.titleTv.setText(title)
        TextViewCompat.setTextAppearance(binding.titleTv, titleTextAppearance)

        binding.subtitle1Tv.setText(subtitle1)
        TextViewCompat.setTextAppearance(binding.subtitle1Tv, subtitle1TextAppearance)

        binding.subtitle2Tv.setTextOrMakeGone(subtitle2)
        TextViewCompat.setTextAppearance(binding.subtitle2Tv, subtitle2TextAppearance)
        // Only the left slot gets a drawable; a resource id of 0 leaves no drawable there.
        binding.subtitle2Tv.setCompoundDrawablesWithIntrinsicBounds(subtitle2Icon, 0, 0, 0)
        // compoundDrawables has four slots and the empty ones are null, hence the safe call.
        binding.subtitle2Tv.compoundDrawables.forEach { it?.setTint(subtitle2IconTint) }

        binding.iconIv.setImageResource(icon)
        // SRC_IN keeps the icon's shape and paints it entirely in iconTint.
        binding.iconIv.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)

        // dw_width is read as a pixel size, so the divider receives an already converted width.
        binding.dividerDw.acceptState(
            DividerVO.Vertical(
                id = "dividerVO",
                dividerColor = IColorVO.Value(dividerColor),
                width = ISizeVO.Value(dividerSize)
            )
        )
    }
}
