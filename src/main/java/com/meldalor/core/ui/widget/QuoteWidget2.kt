/*
 * A clickable quote cell that shows an optional name label above or beside a value label, colored
 * by whether the quote went up, down or stayed flat. Construction inflates the two labels into an
 * inner LinearLayout, reads every color and layout option from one styled attribute array, and
 * then lays the labels out once in init(). After that, callers push display data through
 * acceptState, which picks the visible labels, the click handling and the colors, and passes them
 * to adjustWidget. The colors are bundled in QuoteStylePack, and the two enums turn attribute
 * integers into layout and font choices.
 */
package com.meldalor.core.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.res.getColorOrThrow
import androidx.core.widget.TextViewCompat

import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.ui.vo.Change
import com.meldalor.utils.getDrawableOrThrow

internal class QuoteWidget2<P : Any> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    val styleRes: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Used when the view is inflated from XML; it has no default style attribute and falls back to
     * a fixed white line style resource.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : this(
        context,
        attrs,
        0,
        R.style.Widget_Meldalor_Quote2_Line_White
    )

    /**
     * This must stay declared above the init block, because Kotlin runs initializers in
     * declaration order and init inflates into it.
     */
    private val container = LinearLayout(context)
    private val nameTextView: TextView
    private val valueTextView: TextView
    /**
     * Called with the state's payload on a tap; it is only wired up for Normal states that are not
     * blocked.
     */
    var onClickListener: (P) -> Unit = {}

    val quoteStylePack: QuoteStylePack
    private var spacingDividerResId: Int
    private var isParamEnabled: Boolean
    private var direction: Direction
    private var paramTextStyle: ParamTextStyle

    /**
     * The labels are inflated into the inner container, not into this FrameLayout, so the padding,
     * orientation and dividers below act on the container.
     */
    init {
        val view: View = LayoutInflater.from(getContext())
            .inflate(R.layout.v_quote_widget2, container, true)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        container.layoutParams = layoutParams
        addView(container)

        nameTextView = view.requireViewById(R.id.param)
        valueTextView = view.requireViewById(R.id.value)

        // The style resource is passed as the default style, so XML attributes and the theme's
        // defStyleAttr take precedence over it.
        val values = context.obtainStyledAttributes(
            attrs,
            R.styleable.QuoteWidget2,
            defStyleAttr,
            styleRes
        )

        // The pack reads its colors from the array, so it has to be built before recycle() below.
        quoteStylePack = QuoteStylePack(values)
        val paddingStart = values.getDimensionPixelSize(
            6, 0
        )
        val paddingEnd = values.getDimensionPixelSize(
            5,
            0
        )
        // Only start and end come from style attributes; top and bottom copy this FrameLayout's
        // own padding as the base constructor set it.
        container.setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom
        )

        spacingDividerResId = values.getResourceId(
            8, 0
        )
        isParamEnabled = values.getBoolean(
            3, true
        )
        // An integer with no matching entry makes valueOf return null, so it falls back to END;
        // for example, a raw 5 gives END.
        direction = Direction.valueOf(value = values.getInt(
            2, Direction.END.value
        )) ?: Direction.END

        paramTextStyle = ParamTextStyle.valueOf(value = values.getInt(
            4, ParamTextStyle.MEDIUM.value
        )) ?: ParamTextStyle.MEDIUM

        values.recycle()
        // Runs last because it reads paramTextStyle, direction and spacingDividerResId, which are
        // only assigned above.
        init()
    }

    /**
     * Each state branch sets both labels' visibility, the click handling and the colors, so any
     * state can follow any other without leftovers.
     */
    fun acceptState(widgetState: QuoteWidgetState<P>) {
        when (widgetState) {
            is QuoteWidgetState.Normal -> {
                // Visibility is only written when it changes, which avoids needless layout
                // requests when states are pushed often.
                if ( ! valueTextView.isVisible) valueTextView.isVisible = true

                // The name label shows only when the style allows it and the state carries a name;
                // otherwise it takes no space.
                if (isParamEnabled && widgetState.name != null) {
                    if ( ! nameTextView.isVisible) nameTextView.isVisible = true
                } else {
                    if ( ! nameTextView.isGone) nameTextView.isGone = true
                }

                nameTextView.text = widgetState.name?.get(context)
                valueTextView.text = widgetState.value.get(context)
                when(widgetState.isBlocked) {
                    true -> setOnClickListener(null)
                    else -> setOnClickListener { onClickListener(widgetState.payload) }
                }
                // The view stays clickable even when blocked, but adjustWidget then disables it,
                // so a blocked cell still gets no click.
                isClickable = true
                when(widgetState.quoteChange.valueChange) {
                    Change.UP -> adjustWidget(widgetState.isSelected, widgetState.isInCart, widgetState.isBlocked,
                        quoteStylePack.textParamUp, quoteStylePack.textValueUp, quoteStylePack.stateUp)
                    Change.DOWN -> adjustWidget(widgetState.isSelected, widgetState.isInCart, widgetState.isBlocked,
                        quoteStylePack.textParamDown, quoteStylePack.textValueDown, quoteStylePack.stateDown)
                    // No state color is passed here, so adjustWidget clears the container tint for
                    // unchanged quotes.
                    Change.NONE -> adjustWidget(widgetState.isSelected, widgetState.isInCart, widgetState.isBlocked,
                        quoteStylePack.textParamNormal, quoteStylePack.textValueNormal)
                }
            }
            is QuoteWidgetState.Empty -> {
                if ( ! nameTextView.isGone) nameTextView.isGone = true
                if ( ! valueTextView.isVisible) valueTextView.isVisible = true
                valueTextView.text = widgetState.value.get(context)
                setOnClickListener(null)
                isClickable = false
                adjustWidget(false, false, widgetState.isBlocked,
                    quoteStylePack.textParamNormal, quoteStylePack.textValueNormal)
            }
            is QuoteWidgetState.Subtitle -> {
                if ( ! valueTextView.isGone) valueTextView.isGone = true
                if ( ! nameTextView.isVisible) nameTextView.isVisible = true
                nameTextView.text = widgetState.value.get(context)
                setOnClickListener(null)
                isClickable = false
                adjustWidget(false, false, widgetState.isBlocked,
                    quoteStylePack.textParamNormal, quoteStylePack.textValueNormal)
            }
        }
    }

    /**
     * Forwards the minimum size to the inner container so its layout and background fill the same
     * minimum as this view.
     */
    override fun setMinimumWidth(minWidth: Int) {
        super.setMinimumWidth(minWidth)
        container.minimumWidth = minWidth
    }

    override fun setMinimumHeight(minHeight: Int) {
        super.setMinimumHeight(minHeight)
        container.minimumHeight = minHeight
    }

    /**
     * The ripple sits on this view and the state tint on the inner container, so both can show at
     * once.
     */
    private fun adjustWidget(
        isSelected: Boolean,
        isInCart: Boolean,
        isBlocked: Boolean,
        @ColorInt paramTextColor: Int,
        @ColorInt valueTextColor: Int,
        @ColorInt stateColor: Int? = null
    ) {
        // The mask is null, so the ripple is bounded by the color drawable it wraps.
        background = RippleDrawable(
            ColorStateList.valueOf(quoteStylePack.ripple),
            ColorDrawable(
                if (isInCart || isSelected) quoteStylePack.backgroundSelected
                else quoteStylePack.backgroundNormal
            ),
            null
        )

        isEnabled = ! isBlocked
        // The blocked colors override whatever text colors the caller passed.
        if (isBlocked) {
            nameTextView.setTextColor(quoteStylePack.textParamBlocked)
            valueTextView.setTextColor(quoteStylePack.textValueBlocked)
        } else {
            nameTextView.setTextColor(paramTextColor)
            valueTextView.setTextColor(valueTextColor)
        }

        // The up or down tint is dropped while selected; for example, an UP change on a selected
        // cell gives a transparent container over the selected background.
        if (stateColor != null && ! isSelected) {
            container.setBackgroundColor(stateColor)
        } else {
            container.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun init() {
        // The size is saved first because applying a text appearance can replace it; it is then
        // restored in pixels, so only the font style changes.
        val fontSize = nameTextView.textSize
        val style = when (paramTextStyle) {
            ParamTextStyle.REGULAR -> R.style.Widget_Meldalor_Text_Regular
            ParamTextStyle.MEDIUM -> R.style.Widget_Meldalor_Text_Medium
            ParamTextStyle.BOLD -> R.style.Widget_Meldalor_Text_Bold
        }

        TextViewCompat.setTextAppearance(nameTextView, style)
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)

        when (direction) {
            // The name takes weight 1, so it fills the free width and pushes the value to the far
            // end of the row.
            Direction.END -> {
                container.orientation = LinearLayout.HORIZONTAL
                container.gravity = Gravity.CENTER_VERTICAL

                var layoutParams = nameTextView.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 1f
                layoutParams.width = LayoutParams.WRAP_CONTENT
                nameTextView.layoutParams = layoutParams
            }
            // The labels are stacked vertically and centered, and the value keeps only its own
            // width.
            Direction.CENTER -> {
                container.orientation = LinearLayout.VERTICAL
                container.gravity = Gravity.CENTER

                var layoutParams = valueTextView.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 0f
                layoutParams.width = LayoutParams.WRAP_CONTENT
                valueTextView.layoutParams = layoutParams
            }
            // The name is set to weight 0, so the two labels sit side by side as a centered group.
            Direction.CENTER_HORIZONTAL -> {
                container.orientation = LinearLayout.HORIZONTAL
                container.gravity = Gravity.CENTER

                var layoutParams = nameTextView.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 0f
                layoutParams.width = LayoutParams.WRAP_CONTENT
                nameTextView.layoutParams = layoutParams
            }
        }

        // A resource id of 0 means no divider; otherwise the drawable is drawn between the labels
        // as spacing.
        if (spacingDividerResId == 0) {
            container.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        } else {
            container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            container.dividerDrawable = context.getDrawableOrThrow(spacingDividerResId)
        }
    }

    /**
     * Each color comes from a fixed position in the QuoteWidget2 styleable, and getColorOrThrow
     * throws if the style leaves any of them unset.
     */
    class QuoteStylePack(ta: TypedArray) {
        @ColorInt val textParamNormal: Int = ta.getColorOrThrow(13)
        @ColorInt val textParamUp: Int = ta.getColorOrThrow(14)
        @ColorInt val textParamDown: Int = ta.getColorOrThrow(12)
        @ColorInt val textParamBlocked: Int = ta.getColorOrThrow(11)
        @ColorInt val textValueNormal: Int = ta.getColorOrThrow(17)
        @ColorInt val textValueUp: Int = ta.getColorOrThrow(18)
        @ColorInt val textValueDown: Int = ta.getColorOrThrow(16)
        @ColorInt val textValueBlocked: Int = ta.getColorOrThrow(15)
        @ColorInt val backgroundNormal: Int = ta.getColorOrThrow(0)
        @ColorInt val backgroundSelected: Int = ta.getColorOrThrow(1)
        @ColorInt val stateUp: Int = ta.getColorOrThrow(10)
        @ColorInt val stateDown: Int = ta.getColorOrThrow(9)
        @ColorInt val ripple: Int = ta.getColorOrThrow(7)
    }

    /**
     * The numbers must match the integers stored in the style attribute, because valueOf looks
     * entries up by this value.
     */
    enum class Direction(val value: Int) {
        END(0),
        CENTER(1),
        CENTER_HORIZONTAL(2);

        companion object {
            fun valueOf(value: Int): Direction? {
                return values().find { it.value == value }
            }
        }
    }

    /**
     * Chooses which text appearance init() applies to the name label, looked up by the integer
     * stored in the style.
     */
    enum class ParamTextStyle(val value: Int) {
        REGULAR(0),
        MEDIUM(1),
        BOLD(2);

        companion object {
            fun valueOf(value: Int): ParamTextStyle? {
                return values().find { it.value == value }
            }
        }
    }
}
