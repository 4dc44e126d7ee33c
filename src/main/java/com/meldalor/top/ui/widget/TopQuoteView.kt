/*
 * Displays one quote cell: a value text and an optional parameter label, with a background and
 * text colour chosen from the quote's change direction and its blocked, in-cart and selected
 * flags. Callers go through updateTopQuote, which redraws the cell via showTopQuote and then
 * updateBackground, and afterwards sets or clears the click listener. A null quote, or a value of
 * exactly 0.0, shows an en dash and leaves the cell unclickable.
 */
package com.meldalor.top.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.vo.Change
import com.meldalor.top.ui.vo.TopQuoteVO
import com.solrerix.core.common.ext.asCoefficientString
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class TopQuoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val paramTv: TextView
    private val valueTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_top_quote, this, true)

        orientation = VERTICAL
        gravity = Gravity.CENTER

        paramTv = findViewById(R.id.v_top_quote_param_tv)
        valueTv = findViewById(R.id.v_top_quote_value_tv)
    }

    /**
     * Drawing happens before the listener changes, and the lambda captures vo, so a click hands
     * back the same object that was drawn. Clearing the listener for a null or zero value stops a
     * listener from an earlier call from remaining active.
     */
    fun updateTopQuote(vo: TopQuoteVO?, clickListener: (TopQuoteVO) -> Unit) {
        showTopQuote(vo)
        if (vo?.value == null || vo.value == 0.0) {
            setOnClickListener(null)
        } else {
            setOnClickListener {
                clickListener(vo)
            }
        }
    }

    private fun hideTopQuote() {
        if (!valueTv.isGone) {
            valueTv.visibility = View.GONE
        }
        if (!paramTv.isGone) {
            paramTv.visibility = View.GONE
        }
    }

    private fun showTopQuote(vo: TopQuoteVO?) {
        // Zero is treated like a missing value, so 0.0 shows the dash while, say, 1.85 is
        // formatted by asCoefficientString.
        valueTv.text = if (vo?.value == null || vo.value == 0.0) {
            "\u2013" // –
        } else {
            vo.value?.asCoefficientString() ?: "\u2013" // –
        }

        if (!valueTv.isVisible) {
            valueTv.visibility = View.VISIBLE
        }

        // The label text is only replaced when the label is shown, so a hidden label keeps
        // whatever text it had before.
        if (vo?.paramText.isNullOrBlank()) {
            if (!paramTv.isGone) {
                paramTv.visibility = View.GONE
            }
        } else {
            paramTv.text = vo?.paramText
            if (!paramTv.isVisible) {
                paramTv.visibility = View.VISIBLE
            }
        }

        updateBackground(vo)

        // Blocked quotes dim both texts to 0.2; otherwise the parameter stays at 0.54 so it reads
        // as secondary to the value.
        valueTv.alpha = if (vo?.isBlocked == true) 0.2f else 1f
        paramTv.alpha = if (vo?.isBlocked == true) 0.2f else 0.54f
    }

    /**
     * Blocked cells get plain colour resources and other cells get highlight drawables, and being
     * in the cart or selected overrides the change direction. For example, UP and not blocked
     * gives background_quote_up_highlight, while UP, blocked and selected gives cell_selected.
     */
    private fun updateBackground(vo: TopQuoteVO?) {
        val valueChange = vo?.valueChange

        // A null vo falls into the non-blocked branch, so it gets the no-change highlight
        // drawable.
        val bgColorRes = if (vo == null || valueChange == null) {
            if (vo?.isBlocked == true) {
                if (vo.isInCart || vo.isSelected) R.color.cell_selected else android.R.color.transparent
            } else {
                if (vo?.isInCart == true || vo?.isSelected == true) R.drawable.background_quote_saved_highlight else R.drawable.background_quote_no_change_highlight
            }
        } else when (valueChange) {
            Change.UP -> {
                if (vo.isBlocked) {
                    if (vo.isInCart || vo.isSelected) R.color.cell_selected else R.color.quote_up_bg_highlight
                } else {
                    if (vo.isInCart || vo.isSelected) R.drawable.background_quote_saved_highlight else R.drawable.background_quote_up_highlight
                }
            }
            Change.DOWN -> {
                if (vo.isBlocked) {
                    if (vo.isInCart || vo.isSelected) R.color.cell_selected else R.color.quote_down_bg_highlight
                } else {
                    if (vo.isInCart || vo.isSelected) R.drawable.background_quote_saved_highlight else R.drawable.background_quote_down_highlight
                }
            }
            else -> {
                if (vo.isBlocked) {
                    if (vo.isInCart || vo.isSelected) R.color.cell_selected else android.R.color.transparent
                } else {
                    if (vo.isInCart || vo.isSelected) R.drawable.background_quote_saved_highlight else R.drawable.background_quote_no_change_highlight
                }
            }
        }

        // The same setter takes either a colour id or a drawable id, which is why both kinds are
        // mixed above.
        backgroundResource = bgColorRes

        // Text colour follows only the change direction and ignores the blocked, cart and
        // selection flags.
        valueTv.textColor = ContextCompat.getColor(context,
            when (valueChange) {
                Change.UP -> R.color.quote_up_text_color
                Change.DOWN -> R.color.quote_down_text_color
                else -> R.color.primary_text_dark
            }
        )
    }
}
