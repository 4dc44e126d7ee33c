/*
 * Renders one betting quote as a text pair, a parameter name and a coefficient value, inside a
 * padded LinearLayout that fills this FrameLayout. Construction reads every color, padding,
 * divider, direction and text style from the styled attributes once, then fixes the layout in
 * init(). Callers then push states through acceptState, which picks visibility, texts and click
 * handling per state kind. It then delegates all coloring to adjustWidget, whose choices rest only
 * on its arguments and the color pack built at construction.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup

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

import androidx.core.content.res.getColorOrThrow
import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.api.ui.Change
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.R

/**
 * P is the payload type carried by a Normal state and handed to onClickListener when the widget is
 * tapped.
 */
class QuoteWidget<P> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val styleRes: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Used when inflated from XML, it falls back to the white line style as the default style
     * resource when neither the XML attributes nor the theme supply a value.
     */
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : this(context, attrs, 0, R.style.Widget_Meldalor_Quote_Line_White)


    /**
     * Контейнер, обертка для пэддинга
     */
    private val container: LinearLayout = LinearLayout(context)

    /**
     * Параметр или название события
     */
    private val nameTextView: TextView

    /**
     * Значение коэфицента
     */
    private val valueTextView: TextView

    /**
     * Стек цветов
     */
    val quoteStylePack: QuoteStylePack

    /**
     * Делитель между параметром и коэфицентом
     */
    private var spacingDividerResId: Int
    /**
     * When false, the name stays hidden in Normal states even if a name is provided.
     */
    private var isParamEnabled: Boolean
    private var direction: Direction
    private var paramTextStyle: ParamTextStyle

    //===========================================================================
    //***                      Life cycle                                     ***
    //===========================================================================
    init {
        // Attaching to the container lets the inflated views get LinearLayout params, which init()
        // later casts to LinearLayout.LayoutParams.
        LayoutInflater.from(context).inflate(R.layout.v_quote_widget, container, true)
        container.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(container)

        // requireViewById throws if the inflated layout lacks these ids, so both views are never
        // null afterwards.
        nameTextView = container.requireViewById(R.id.param)
        valueTextView = container.requireViewById(R.id.value)

        // The style attribute is passed together with styleRes as the default style resource.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.QuoteWidget, defStyleAttr, styleRes)

        // The pack must be built before ta.recycle() below, since it reads its colors from this
        // same TypedArray.
        quoteStylePack = QuoteStylePack(ta)

        val paddingStart = ta.getDimensionPixelSize(R.styleable.QuoteWidget_quotePaddingStart, 0)
        val paddingEnd = ta.getDimensionPixelSize(R.styleable.QuoteWidget_quotePaddingEnd, 0)
        // Only the horizontal padding comes from the custom attributes; top and bottom reuse this
        // view's own padding as already set by the base constructor.
        container.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

        spacingDividerResId = ta.getResourceId(R.styleable.QuoteWidget_spacingDivider, 0)

        isParamEnabled = ta.getBoolean(R.styleable.QuoteWidget_isParamEnabled, true)
        // An int with no matching enum entry yields null and falls back to END; for example a
        // value of 5 gives END.
        direction = Direction.valueOf(ta.getInt(R.styleable.QuoteWidget_direction, Direction.END.value))
            ?: Direction.END
        paramTextStyle = ParamTextStyle.valueOf(ta.getInt(R.styleable.QuoteWidget_paramTextStyle, ParamTextStyle.MEDIUM.value))
                ?: ParamTextStyle.MEDIUM

        // Everything needed later has been copied into fields, so init() runs after recycling
        // without touching the TypedArray.
        ta.recycle()

        init()
    }

    /**
     * Called with the payload on tap; the bound click lambda reads this property at click time, so
     * replacing it later also affects a state that is already shown.
     */
    var onClickListener: (P) -> Unit = {}

    //===========================================================================
    //***                       Public methods                               ***
    //===========================================================================
    fun acceptState(widgetState: QuoteWidgetState<P>) {
        // Each branch sets visibility only when it differs from the wanted value, then sets texts,
        // click handling and colors.
        when (widgetState) {
            is QuoteWidgetState.Normal -> {
                if (!valueTextView.isVisible) {
                    valueTextView.visibility = View.VISIBLE
                }
                // The name text is still assigned below even while hidden, so it is up to date if
                // a later state shows it.
                if (isParamEnabled && widgetState.name != null) {
                    if (!nameTextView.isVisible) {
                        nameTextView.visibility = View.VISIBLE
                    }
                } else {
                    if (!nameTextView.isGone) {
                        nameTextView.visibility = View.GONE
                    }
                }

                nameTextView.text = widgetState.name?.get(context)
                valueTextView.text = widgetState.value.get(context)
                // The listener captures this state's payload, so each acceptState call rebinds the
                // click to the newest payload.
                setOnClickListener {
                    onClickListener(widgetState.payload)
                }
                setClickable(true)

                // UP and DOWN pass a state color that can tint the container; NONE passes none,
                // leaving it transparent unless an independent, combo or combo-part color applies.
                // Any other value leaves colors and backgrounds from the previous state untouched.
                when (widgetState.quoteChange.valueChange) {
                    Change.UP -> adjustWidget(
                        widgetState.isSelected,
                        widgetState.isInCart,
                        widgetState.isIndependent,
                        widgetState.isCombo,
                        widgetState.isComboPart,
                        widgetState.isFastBetEnabled,
                        widgetState.isBlocked,
                        quoteStylePack.textParamUp,
                        quoteStylePack.textValueUp,
                        quoteStylePack.stateUp
                    )
                    Change.DOWN -> adjustWidget(
                        widgetState.isSelected,
                        widgetState.isInCart,
                        widgetState.isIndependent,
                        widgetState.isCombo,
                        widgetState.isComboPart,
                        widgetState.isFastBetEnabled,
                        widgetState.isBlocked,
                        quoteStylePack.textParamDown,
                        quoteStylePack.textValueDown,
                        quoteStylePack.stateDown
                    )
                    Change.NONE -> adjustWidget(
                        widgetState.isSelected,
                        widgetState.isInCart,
                        widgetState.isIndependent,
                        widgetState.isCombo,
                        widgetState.isComboPart,
                        widgetState.isFastBetEnabled,
                        widgetState.isBlocked,
                        quoteStylePack.textParamNormal,
                        quoteStylePack.textValueNormal
                    )
                    else -> Unit
                }
            }
            is QuoteWidgetState.Empty -> {
                // An empty quote shows only its value text, is not clickable, and is styled as
                // unselected, with only the blocked flag taken from the state.
                if (!nameTextView.isGone) {
                    nameTextView.visibility = View.GONE
                }
                if (!valueTextView.isVisible) {
                    valueTextView.visibility = View.VISIBLE
                }
                valueTextView.text = widgetState.value.get(context)
                setOnClickListener(null)
                setClickable(false)
                adjustWidget(
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    widgetState.isBlocked,
                    quoteStylePack.textParamNormal,
                    quoteStylePack.textValueNormal
                )
            }
            is QuoteWidgetState.Subtitle -> {
                // A subtitle reuses nameTextView for its text and hides the value, so its color is
                // the parameter color, or the blocked parameter color.
                if (!valueTextView.isGone) {
                    valueTextView.visibility = View.GONE
                }
                if (!nameTextView.isVisible) {
                    nameTextView.visibility = View.VISIBLE
                }
                nameTextView.text = widgetState.value.get(context)
                setOnClickListener(null)
                setClickable(false)
                adjustWidget(
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    widgetState.isBlocked,
                    quoteStylePack.textParamNormal,
                    quoteStylePack.textValueNormal
                )
            }
        }
    }

    //===========================================================================
    //***                       Private methods                              ***
    //===========================================================================
    private fun adjustWidget(
        isSelected: Boolean,
        isInCart: Boolean,
        isIndependent: Boolean,
        isCombo: Boolean,
        isComboPart: Boolean,
        isFastBetEnabled: Boolean,
        isBlocked: Boolean,
        paramTextColor: Int,
        valueTextColor: Int,
        stateColor: Int? = null
    ) {
        //Фон в режиме обычного состояния или выделение
        background = RippleDrawable(
            ColorStateList.valueOf(quoteStylePack.ripple),
            ColorDrawable(
                if (!isFastBetEnabled && (isInCart || isSelected)) {
                    // The selected background applies only when fast bet is off; for example
                    // isSelected true with isFastBetEnabled true still gives backgroundNormal.
                    quoteStylePack.backgroundSelected
                } else {
                    quoteStylePack.backgroundNormal
                }
            ),
            null
        )

        // Blocked overrides the up, down and normal colors passed in for both texts.
        if (isBlocked) {
            nameTextView.setTextColor(quoteStylePack.textParamBlocked)
            valueTextView.setTextColor(quoteStylePack.textValueBlocked)
        } else {
            nameTextView.setTextColor(paramTextColor)
            valueTextView.setTextColor(valueTextColor)
        }

        // The container fills this view and draws after it, so any opaque color set here covers
        // the outer background in the area they share.
        container.run {
            val independentOrCombo = isIndependent || isCombo
            when {
                // Priority runs independent or combo first, then combo part, then the change
                // color, then transparent. An UP quote that is selected but neither combo nor
                // combo part ends transparent, so its outer background shows.
                independentOrCombo -> setBackgroundColor(quoteStylePack.backgroundIndependent)
                isComboPart -> setBackgroundColor(quoteStylePack.backgroundComboPart)
                stateColor != null && isSelected.not() -> setBackgroundColor(stateColor)
                else -> setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Forwarded to the container so the inner layout, not only the frame, enforces the minimum
     * size.
     */
    override fun setMinimumWidth(minPx: Int) {
        super.setMinimumWidth(minPx)
        container.minimumWidth = minPx
    }

    override fun setMinimumHeight(minPx: Int) {
        super.setMinimumHeight(minPx)
        container.minimumHeight = minPx
    }

    private fun init() {
        // setTextAppearance would replace the size from the inflated layout, so the size is saved
        // here in pixels and restored right after.
        val paramTextSize: Float = nameTextView.textSize
        val textAppearance = when (paramTextStyle) {
            ParamTextStyle.REGULAR -> R.style.Widget_Betting_Text_Regular
            ParamTextStyle.MEDIUM -> R.style.Widget_Betting_Text_Medium
            ParamTextStyle.BOLD -> R.style.Widget_Betting_Text_Bold
        }
        TextViewCompat.setTextAppearance(nameTextView, textAppearance)
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, paramTextSize)

        when (direction) {
            // Weight 1 lets the name take the leftover row width, pushing the value to the far
            // end.
            Direction.END -> {
                container.orientation = LinearLayout.HORIZONTAL
                container.gravity = Gravity.CENTER_VERTICAL
                (nameTextView.layoutParams as LinearLayout.LayoutParams).run {
                    weight = 1f
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    nameTextView.layoutParams = this
                }
            }
            // The two texts are stacked and centered; the value gets no weight so it wraps its
            // content.
            Direction.CENTER -> {
                container.orientation = LinearLayout.VERTICAL
                container.gravity = Gravity.CENTER
                (valueTextView.layoutParams as LinearLayout.LayoutParams).run {
                    weight = 0f
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    valueTextView.layoutParams = this
                }
            }
            // With no weight on the name, both texts wrap their content and sit together in the
            // middle of the row.
            Direction.CENTER_HORIZONTAL -> {
                container.orientation = LinearLayout.HORIZONTAL
                container.gravity = Gravity.CENTER
                (nameTextView.layoutParams as LinearLayout.LayoutParams).run {
                    weight = 0f
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    nameTextView.layoutParams = this
                }
            }
        }

        // A resource id of 0 means the attribute was absent; otherwise the drawable is placed
        // between the two texts as spacing, and getDrawableOrThrow throws if it cannot be loaded.
        if (spacingDividerResId == 0) {
            container.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        } else {
            container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            container.dividerDrawable = context.getDrawableOrThrow(spacingDividerResId)
        }
    }

    //===========================================================================
    //***                           Inner classes                              ***
    //===========================================================================
    enum class Direction(val value: Int) {
        /**
         * The ints match the values stored in the direction attribute read during construction.
         */
        END(0),
        CENTER(1),
        CENTER_HORIZONTAL(2);

        companion object {
            /**
             * This valueOf takes the attribute int rather than a name and does a linear search,
             * returning null when nothing matches.
             */
            fun valueOf(value: Int): Direction? {
                for (direction in values()) {
                    if (direction.value == value) {
                        return direction
                    }
                }
                return null
            }
        }
    }

    enum class ParamTextStyle(val value: Int) {
        /**
         * The ints match the paramTextStyle attribute; each maps to a text appearance in init().
         */
        REGULAR(0),
        MEDIUM(1),
        BOLD(2);

        companion object {
            /**
             * Returns null for an unknown int, which the constructor turns into MEDIUM.
             */
            fun valueOf(value: Int): ParamTextStyle? {
                for (paramTextStyle in values()) {
                    if (paramTextStyle.value == value) {
                        return paramTextStyle
                    }
                }
                return null
            }
        }
    }

    /**
     * Each color is resolved once from the styled attributes; getColorOrThrow throws if any of
     * these attributes is missing from the XML, theme and default style alike.
     */
    class QuoteStylePack(ta: TypedArray) {
        val textParamNormal = ta.getColorOrThrow(R.styleable.QuoteWidget_textParamNormal)
        val textParamUp = ta.getColorOrThrow(R.styleable.QuoteWidget_textParamUp)
        val textParamDown = ta.getColorOrThrow(R.styleable.QuoteWidget_textParamDown)
        val textParamBlocked = ta.getColorOrThrow(R.styleable.QuoteWidget_textParamBlocked)
        val textValueNormal = ta.getColorOrThrow(R.styleable.QuoteWidget_textValueNormal)
        val textValueUp = ta.getColorOrThrow(R.styleable.QuoteWidget_textValueUp)
        val textValueDown = ta.getColorOrThrow(R.styleable.QuoteWidget_textValueDown)
        val textValueBlocked = ta.getColorOrThrow(R.styleable.QuoteWidget_textValueBlocked)
        val backgroundNormal = ta.getColorOrThrow(R.styleable.QuoteWidget_backgroundNormal)
        val backgroundSelected = ta.getColorOrThrow(R.styleable.QuoteWidget_backgroundSelected)
        val backgroundIndependent = ta.getColorOrThrow(R.styleable.QuoteWidget_backgroundIndependent)
        val backgroundComboPart = ta.getColorOrThrow(R.styleable.QuoteWidget_backgroundComboPart)
        /**
         * These two tint the container for rising and falling quotes when the quote is not
         * selected.
         */
        val stateUp = ta.getColorOrThrow(R.styleable.QuoteWidget_stateUp)
        val stateDown = ta.getColorOrThrow(R.styleable.QuoteWidget_stateDown)
        /**
         * Used only as the ripple color of the outer background built in adjustWidget.
         */
        val ripple = ta.getColorOrThrow(R.styleable.QuoteWidget_ripple)
    }
}
