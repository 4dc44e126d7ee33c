/*
 * A FrameLayout that shows one quote cell: an optional market header, a parameter name and a
 * value, inside a container whose background and text colours follow the quote's state.
 * Construction inflates the layout into an inner LinearLayout, reads colours, padding, divider and
 * name text style from styled attributes, and then calls init() to apply them. Callers push each
 * new QuoteWidgetState through acceptState, which sets visibility, text and clickability for the
 * state variant. It then hands colouring to adjustWidget, which falls back to setDefaultState for
 * the background. A click passes the payload of the last Normal state to onClickListener.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getColorOrThrow
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.api.ui.Change
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.R

class QuoteWidgetWithMarket<P> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val styleRes: Int
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Resource id from the spacingDivider attribute, 0 when absent; init() only checks whether it
     * is zero to decide if dividers are shown.
     */
    private var spacingDividerResId: Int
    /**
     * Defaults to true; when false, the Normal state hides the name even if one is given, while
     * Subtitle still shows it.
     */
    private var isParamEnabled: Boolean
    /**
     * Parsed from an int attribute; an unknown int falls back to MEDIUM.
     */
    private var paramTextStyle: ParamTextStyle

    /**
     * Inner child that holds the inflated layout and receives the padding, minimum size and
     * divider settings, so they apply inside this FrameLayout.
     */
    private val container = LinearLayout(context)

    private val nameTextView: TextView
    private val valueTextView: TextView
    private val marketTextView: TextView
    private val quoteContainer: ConstraintLayout
    val quoteStylePack: QuoteStylePack
    /**
     * Read at click time rather than captured, so replacing it after acceptState still changes
     * what a later click calls.
     */
    var onClickListener: (widgetPayload: P) -> Unit = {}

    /**
     * Secondary constructor that fixes the style to the white line quote style; styleRes is used
     * as the default style resource when reading attributes.
     */
    constructor(context: Context, attrs: AttributeSet? = null) :
            this(context, attrs, 0, R.style.Widget_Meldalor_Quote_Line_White)

    init {
        // Inflates straight into container (attach = true), so the views can be looked up on
        // container just below.
        LayoutInflater.from(context)
            .inflate(R.layout.v_quote_widget_with_market, container, true)

        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(container)

        // requireViewById throws if the inflated layout lacks any of these ids.
        nameTextView = container.requireViewById(R.id.param)
        valueTextView = container.requireViewById(R.id.value)
        marketTextView = container.requireViewById(R.id.market_tv)
        quoteContainer = container.requireViewById(R.id.quote_container)

        // The default style resource is styleRes, used when attrs and the defStyleAttr theme
        // attribute do not supply a value.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.QuoteWidget,
            defStyleAttr,
            styleRes
        ).also { ta ->
            quoteStylePack = QuoteStylePack(ta)
            // Only start and end padding come from attributes; top and bottom reuse this view's
            // own padding. setPadding is absolute, so these values land on left and right.
            val paddingStart =
                ta.getDimensionPixelSize(R.styleable.QuoteWidget_quotePaddingStart, 0)
            val paddingEnd = ta.getDimensionPixelSize(R.styleable.QuoteWidget_quotePaddingEnd, 0)
            container.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            spacingDividerResId = ta.getResourceId(R.styleable.QuoteWidget_spacingDivider, 0)
            isParamEnabled = ta.getBoolean(R.styleable.QuoteWidget_isParamEnabled, true)
            // For example, an attribute value of 5 matches no entry, valueOf returns null and
            // MEDIUM is used.
            paramTextStyle =
                ParamTextStyle.valueOf(
                    ta.getInt(
                        R.styleable.QuoteWidget_paramTextStyle,
                        ParamTextStyle.MEDIUM.value
                    )
                )
                    ?: ParamTextStyle.MEDIUM
            // QuoteStylePack reads its colours eagerly in its constructor, so recycling here does
            // not leave it holding the TypedArray.
            ta.recycle()
        }

        // Must run after the attribute block, because it reads paramTextStyle and
        // spacingDividerResId.
        init()
    }

    /**
     * Orientation is forced to vertical on every call. Each visibility change is guarded so a view
     * is only touched when its visibility really differs.
     */
    fun acceptState(widgetState: QuoteWidgetState<P>) {
        container.orientation = LinearLayout.VERTICAL
        when (widgetState) {
            is QuoteWidgetState.Normal<P> -> {
                marketTextView.setTextOrMakeGone(widgetState.marketHeader)
                if (!valueTextView.isVisible) valueTextView.visibility = View.VISIBLE

                // The name shows only when enabled and non-null; its text is still assigned below,
                // so a null name clears any old text.
                if (isParamEnabled && widgetState.name != null) {
                    if (!nameTextView.isVisible) nameTextView.visibility = View.VISIBLE
                } else {
                    if (!nameTextView.isGone) nameTextView.visibility = View.GONE
                }
                nameTextView.text = widgetState.name?.get(context)
                valueTextView.text = widgetState.value.get(context)

                // The listener captures this state's payload, and each call replaces the previous
                // one.
                setOnClickListener { onClickListener.invoke(widgetState.payload) }
                isClickable = true

                // Any other Change value skips adjustWidget, so the text colours and background
                // from the previous state stay as they were.
                when (widgetState.quoteChange.valueChange) {
                    Change.UP -> {
                        adjustWidget(
                            widgetState.isSelected,
                            widgetState.isInCart,
                            widgetState.isFastBetEnabled,
                            widgetState.isBlocked,
                            widgetState.isIndependent,
                            widgetState.isCombo,
                            widgetState.isComboPart,
                            QuoteContainerBackgroundState.UP
                        )
                    }
                    Change.DOWN -> {
                        adjustWidget(
                            widgetState.isSelected,
                            widgetState.isInCart,
                            widgetState.isFastBetEnabled,
                            widgetState.isBlocked,
                            widgetState.isIndependent,
                            widgetState.isCombo,
                            widgetState.isComboPart,
                            QuoteContainerBackgroundState.DOWN
                        )
                    }
                    Change.NONE -> {
                        adjustWidget(
                            widgetState.isSelected,
                            widgetState.isInCart,
                            widgetState.isFastBetEnabled,
                            widgetState.isBlocked,
                            widgetState.isIndependent,
                            widgetState.isCombo,
                            widgetState.isComboPart,
                            QuoteContainerBackgroundState.NONE
                        )
                    }
                    else -> {}
                }
            }
            is QuoteWidgetState.Empty<P> -> {
                // Empty shows only the value, is not clickable, and passes no background state.
                // Its background therefore comes from setDefaultState, which picks the default
                // drawable because every flag is false; isBlocked only changes the colours.
                if (!marketTextView.isGone) marketTextView.visibility = View.GONE
                if (!nameTextView.isGone) {
                    nameTextView.visibility = View.GONE
                }
                if (!valueTextView.isVisible) {
                    valueTextView.visibility = View.VISIBLE
                }

                valueTextView.text = widgetState.value.get(context)

                setOnClickListener(null)
                isClickable = false

                adjustWidget(
                    isSelected = false,
                    isInCart = false,
                    isFastBetEnabled = false,
                    isBlocked = widgetState.isBlocked,
                    isIndependent = false,
                    isCombo = false,
                    isComboPart = false
                )
            }
            is QuoteWidgetState.Subtitle<P> -> {
                // Subtitle puts its text into nameTextView and hides the value.
                if (!marketTextView.isGone) marketTextView.visibility = View.GONE
                if (!valueTextView.isGone) {
                    valueTextView.visibility = View.GONE
                }
                if (!nameTextView.isVisible) {
                    nameTextView.visibility = View.VISIBLE
                }

                nameTextView.text = widgetState.value.get(context)

                setOnClickListener(null)
                isClickable = false

                adjustWidget(
                    isSelected = false,
                    isInCart = false,
                    isFastBetEnabled = false,
                    isBlocked = widgetState.isBlocked,
                    isIndependent = false,
                    isCombo = false,
                    isComboPart = false
                )
            }
        }
    }

    /**
     * Forwarded to container so the inner layout grows to at least the same size as this view.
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
     * Colours depend only on isBlocked. The background uses the up or down drawable only when a
     * non-null UP or DOWN state arrives and the quote is not selected. For example, UP with
     * isSelected false gives the up drawable. UP with isSelected true goes to setDefaultState,
     * which gives the selected drawable unless fast bet is enabled.
     */
    private fun adjustWidget(
        isSelected: Boolean,
        isInCart: Boolean,
        isFastBetEnabled: Boolean,
        isBlocked: Boolean,
        isIndependent: Boolean,
        isCombo: Boolean,
        isComboPart: Boolean,
        state: QuoteContainerBackgroundState? = null
    ) {
        if (isBlocked) {
            nameTextView.setTextColor(quoteStylePack.textParamBlocked)
            valueTextView.setTextColor(quoteStylePack.textValueBlocked)
        } else {
            nameTextView.setTextColor(quoteStylePack.textParamNormal)
            valueTextView.setTextColor(quoteStylePack.textValueNormal)
        }

        // A null state, which is used by Empty and Subtitle, and any selected quote both skip the
        // change drawables.
        if (state != null && !isSelected) {
            when (state) {
                QuoteContainerBackgroundState.UP -> {
                    val backgroundUpState = context.getDrawableCompat(R.drawable.bg_frame_rounded_8_world_cup_up)
                    quoteContainer.background = backgroundUpState
                }
                QuoteContainerBackgroundState.DOWN -> {
                    val backgroundDownState = context.getDrawableCompat(R.drawable.bg_frame_rounded_8_world_cup_down)
                    quoteContainer.background = backgroundDownState
                }
                QuoteContainerBackgroundState.NONE -> {
                    setDefaultState(isSelected, isInCart, isIndependent, isCombo, isComboPart, isFastBetEnabled)
                }
            }
        } else {
            setDefaultState(isSelected, isInCart, isIndependent, isCombo, isComboPart, isFastBetEnabled)
        }
    }

    /**
     * The first match wins: selected or in cart without fast bet, then independent or combo, then
     * combo part, then default. For example, isSelected true, isFastBetEnabled true and isCombo
     * true skip the first branch and give the independent drawable.
     */
    private fun setDefaultState(
        isSelected: Boolean,
        isInCart: Boolean,
        isIndependent: Boolean,
        isCombo: Boolean,
        isComboPart: Boolean,
        isFastBetEnabled: Boolean
    ) {
        if (!isFastBetEnabled && (isInCart || isSelected)) {
            val backgroundSelectedState =
                context.getDrawableCompat(R.drawable.bg_frame_rounded_8_world_cup_selected)
            quoteContainer.background = backgroundSelectedState
        } else if (isIndependent || isCombo) {
            val backgroundIndependentCombiState =
                context.getDrawableCompat(R.drawable.bg_frame_rounded_8_world_cup_independent)
            quoteContainer.background = backgroundIndependentCombiState
        } else if (isComboPart) {
            val backgroundComboPartState =
                context.getDrawableCompat(R.drawable.bg_frame_rounded_8_world_cup_combopart)
            quoteContainer.background = backgroundComboPartState
        } else {
            val backgroundDefaultState = context.getDrawableCompat(R.drawable.bg_frame_rounded_8_world_cup_default)
            quoteContainer.background = backgroundDefaultState
        }
    }

    private fun init() {
        // The current size is saved because setTextAppearance may override it; it is put back in
        // pixels right after.
        val textSize = nameTextView.textSize

        val textStyle = when (paramTextStyle) {
            ParamTextStyle.REGULAR -> R.style.Widget_Betting_Text_Regular
            ParamTextStyle.MEDIUM -> R.style.Widget_Betting_Text_Medium
            ParamTextStyle.BOLD -> R.style.Widget_Betting_Text_Bold
        }

        TextViewCompat.setTextAppearance(nameTextView, textStyle)
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // Any non-zero divider id turns on middle dividers, always drawn with the space_w_4
        // drawable.
        if (spacingDividerResId == 0) {
            container.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        } else {
            container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            container.dividerDrawable = context.getDrawableCompat(R.drawable.space_w_4)
        }
    }

    /**
     * Holds the four text colours for normal and blocked states. getColorOrThrow throws if the
     * resolved style lacks any of them, so every styleRes used must define all four.
     */
    class QuoteStylePack(ta: TypedArray) {
        val textParamNormal =
            ta.getColorOrThrow(R.styleable.QuoteWidget_textParamNormal)
        val textParamBlocked =
            ta.getColorOrThrow(R.styleable.QuoteWidget_textParamBlocked)
        val textValueNormal =
            ta.getColorOrThrow(R.styleable.QuoteWidget_textValueNormal)
        val textValueBlocked =
            ta.getColorOrThrow(R.styleable.QuoteWidget_textValueBlocked)
    }

    /**
     * The int values match what the paramTextStyle attribute stores.
     */
    enum class ParamTextStyle(val value: Int) {
        REGULAR(0),
        MEDIUM(1),
        BOLD(2);

        companion object {
            /**
             * An Int overload beside the generated valueOf(String); it returns null instead of
             * throwing when nothing matches.
             */
            fun valueOf(value: Int): ParamTextStyle? {
                return values().find { it.value == value }
            }
        }
    }

    /**
     * NONE, UP and DOWN are mapped one-to-one from the quote's value change in acceptState.
     */
    private enum class QuoteContainerBackgroundState {
        NONE, UP, DOWN
    }
}
