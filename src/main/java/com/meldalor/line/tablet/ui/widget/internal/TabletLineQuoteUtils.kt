/*
 * Styles a quote cell from a TableEntryVO. It picks the background from the change direction and
 * the entry's blocked and saved flags, sets the text colour from the direction alone, and dims
 * blocked values. Every branch sets both a background and a colour. A cell that is bound again
 * therefore never keeps styling from an earlier entry.
 */
package com.meldalor.line.tablet.ui.widget.internal

import android.widget.TextView
import android.view.View

import androidx.core.content.ContextCompat

import com.meldalor.R
import com.meldalor.core.ui.vo.Change
import com.meldalor.line.ui.vo.TableEntryVO

object TabletLineQuoteUtils {
    /**
     * The parent is the cell whose background changes. quoteValue is only recoloured and faded.
     * Using with(parent.context) gives ContextCompat.getColor the context it needs.
     */
    fun drawQuoteValueState(vo: TableEntryVO, parent: View, quoteValue: TextView) = with(parent.context) {
        parent.isClickable = true
        parent.isFocusable = true

        when (vo.quoteChangeVO.valueChange) {
            Change.UP -> {
                // A blocked cell gets a plain colour: the direction's highlight, or cell_selected
                // when saved. An unblocked saved cell uses the saved drawable whatever the
                // direction.
                if (vo.isBlocked) {
                    if (!vo.isSaved) R.color.quote_up_bg_highlight else R.color.cell_selected
                } else if (vo.isSaved) {
                    R.drawable.background_quote_saved_highlight
                } else {
                    R.drawable.background_quote_up_highlight
                }.also {
                    parent.setBackgroundResource(it)
                }
                quoteValue.setTextColor(ContextCompat.getColor(this, R.color.quote_up_text_color))
            }
            Change.DOWN -> {
                if (vo.isBlocked) {
                    if (!vo.isSaved) R.color.quote_down_bg_highlight else R.color.cell_selected
                } else if (vo.isSaved) {
                    R.drawable.background_quote_saved_highlight
                } else {
                    R.drawable.background_quote_down_highlight
                }.also {
                    parent.setBackgroundResource(it)
                }
                quoteValue.setTextColor(ContextCompat.getColor(this, R.color.quote_down_text_color))
            }
            else -> {
                if (vo.isBlocked) {
                    // A blocked, unsaved cell with no change gets a transparent background.
                    if (!vo.isSaved) android.R.color.transparent else R.color.cell_selected
                } else if (vo.isSaved) {
                    R.drawable.background_quote_saved_highlight
                } else {
                    R.drawable.background_quote_no_change_highlight
                }.also {
                    parent.setBackgroundResource(it)
                }
                quoteValue.setTextColor(ContextCompat.getColor(this, R.color.primary_text_dark))
            }
        }

        // Alpha is set in both cases, so a reused view shown earlier at half opacity returns to
        // full opacity.
        quoteValue.alpha = if (vo.isBlocked) 0.5f else 1f
    }
}
