/*
 * Shows one quote as a horizontal row of a name label and a numeric value, inflated from a layout
 * and set up from the importance, fromVideo, hasDivider and name XML attributes. Importance sets
 * text size and the name's typeface, and fromVideo picks a light or dark text scheme. Assigning vo
 * fills both labels, recolors the value (and, outside video mode, the row background) by the
 * change direction, then dims blocked quotes. The vo setter reads isFromVideo, so that flag must
 * be set before vo is assigned.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.core.ui.vo.Change
import com.meldalor.data.vo.QuoteVO
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import org.jetbrains.anko.dip
import java.util.Locale

class LineupQuoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    //region Subtypes
    enum class Importance(private val id: Int) {

        PRIMARY(0),
        SECONDARY(1);

        companion object {
            /**
             * Ids match declaration order, which lets init pass importance.ordinal as the XML
             * default; any other id throws IllegalArgumentException.
             */
            internal fun fromId(id: Int): Importance {
                return values().firstOrNull { it.id == id }
                        ?: throw IllegalArgumentException("Unknown id: $id")
            }
        }
    }
    //endregion

    //region Properties
    var name: String = ""
        set(value) {
            field = value
            nameTv.text = field
        }
    var importance: Importance = Importance.PRIMARY
        set(value) {
            field = value
            when (value) {
                Importance.PRIMARY -> {
                    nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    nameTv.setTypeface(null, Typeface.BOLD)
                }
                Importance.SECONDARY -> {
                    nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    nameTv.setTypeface(typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM))
                }
            }
        }
    var vo: QuoteVO? = null
        set(value) {
            field = value
            // Goes through the name setter so nameTv is refreshed; a null vo clears both labels.
            name = value?.name ?: ""
            // Two decimals with Locale.US so the separator is always a dot, e.g. 1234.5 becomes
            // "1234.50".
            valueTv.text = if (value?.value == null) "" else "%.2f".format(Locale.US, value.value)

            // In video mode only the value's text color shows the change and the background is
            // left as it is; otherwise the row background is highlighted too and reset to
            // transparent when there is no change.
            if (isFromVideo) {
                valueTv.setTextColor(
                    ContextCompat.getColor(
                        context, when (value?.quoteChangeVO?.valueChange) {
                            Change.UP -> R.color.quote_up_text_highlight
                            Change.DOWN -> R.color.quote_down_text_highlight
                            else -> R.color.primary_text_light
                        }
                    )
                )
            } else {
                when (value?.quoteChangeVO?.valueChange) {
                    Change.UP -> {
                        setBackgroundResource(R.color.quote_up_bg_highlight)
                        valueTv.setTextColor(ContextCompat.getColor(context, R.color.quote_up_text_color))
                    }
                    Change.DOWN -> {
                        setBackgroundResource(R.color.quote_down_bg_highlight)
                        valueTv.setTextColor(ContextCompat.getColor(context, R.color.quote_down_text_color))
                    }
                    else -> {
                        setBackgroundResource(android.R.color.transparent)
                        valueTv.setTextColor(ContextCompat.getColor(context, R.color.primary_text_dark))
                    }
                }
            }

            // Reads field after it was assigned, so a null vo counts as not blocked and the value
            // stays fully opaque.
            valueTv.alpha = when {
                field?.isBlocked == true -> 0.5f
                else -> 1f
            }
        }
    //endregion

    //region Fields
    private val nameTv: TextView
    private val valueTv: TextView

    private var isFromVideo: Boolean = false
    private var hasDivider: Boolean = false
    //endregion

    //region Init
    init {
        LayoutInflater.from(context).inflate(R.layout.v_lineup_quote, this, true)
        nameTv = findViewById(R.id.v_lineup_quote_name)
        valueTv = findViewById(R.id.v_lineup_quote_value)

        // Attributes go through the setters so each one styles the views at once; recycle in
        // finally releases the TypedArray even if fromId throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.LineupQuoteView, 0, 0).apply {
            try {
                // Common
                importance = Importance.fromId(getInt(R.styleable.LineupQuoteView_importance, importance.ordinal))
                // Sets only the default text colors; a vo assigned later overrides the value color
                // by its change.
                setFromVideo(getBoolean(R.styleable.LineupQuoteView_fromVideo, isFromVideo))
                setHasDivider(getBoolean(R.styleable.LineupQuoteView_hasDivider, hasDivider))
                // A missing name attribute leaves the empty default in place.
                getString(R.styleable.LineupQuoteView_name)?.run { name = this }
            } finally {
                recycle()
            }
        }

        orientation = LinearLayout.HORIZONTAL
        // dip converts 40 dp to pixels for the current display density.
        minimumHeight = context.dip(40)
    }
    //endregion

    //region Configuration
    private fun setFromVideo(fromVideo: Boolean) {
        isFromVideo = fromVideo

        if (isFromVideo) {
            nameTv.setTextColor(ContextCompat.getColor(context, R.color.primary_text_light))
            valueTv.setTextColor(ContextCompat.getColor(context, R.color.primary_text_light))
        } else {
            nameTv.setTextColor(ContextCompat.getColor(context, R.color.primary_text_dark))
            valueTv.setTextColor(ContextCompat.getColor(context, R.color.primary_text_dark))
        }
    }

    private fun setHasDivider(hasDivider: Boolean) {
        this.hasDivider = hasDivider

        if (hasDivider) {
            // SHOW_DIVIDER_MIDDLE draws the drawable only between children, not at the ends;
            // turning dividers off leaves the drawable assigned but not drawn.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_quote_horizontal)
        } else {
            showDividers = LinearLayout.SHOW_DIVIDER_NONE
        }
    }
    //endregion
}
