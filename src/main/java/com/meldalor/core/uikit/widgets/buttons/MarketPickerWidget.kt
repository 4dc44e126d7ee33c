/*
 * Renders a horizontal row of market chips, one per MarketVO, and reuses existing child views by
 * position instead of rebuilding the row. acceptState skips unchanged lists, trims surplus
 * children, then renders each market into the child at its index, creating one when needed. Each
 * chip is a FrameLayout wrapping a single text view, whose background and text color follow the
 * selected flag. A click reports the market's id through onMarketClickListener, which is read at
 * click time, so it can be assigned after rendering.
 */
package com.meldalor.core.uikit.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.uikit.widgets.R
import com.google.android.material.textview.MaterialTextView

class MarketPickerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onMarketClickListener: ((CompositeMarketID) -> Unit)? = null

    private var latestMarkets: List<MarketVO> = emptyList()

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, dip(20))
    }

    fun acceptState(markets: List<MarketVO>) {
        // Compares lists of data classes by value, so an identical state causes no view work.
        if (latestMarkets == markets) return
        latestMarkets = markets

        // Example: with 5 chips and 3 markets, this removes 2 views starting at index 3. With
        // fewer chips than markets, the loop below appends the missing ones.
        if (childCount > markets.size) {
            removeViews(markets.size, childCount - markets.size)
        }

        markets.forEachIndexed { index, market ->
            renderMarketItem(index, market)
        }
    }

    private fun createMarketItemView(parent: MarketPickerWidget): FrameLayout {
        return FrameLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            addView(
                MaterialTextView(parent.context).apply {
                    TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_10_Uppercase)
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    layoutParams = params
                    gravity = Gravity.CENTER
                    includeFontPadding = false
                    setPadding(dip(4), paddingTop, dip(4), paddingBottom)
                }
            )
        }
    }

    private fun renderMarketItem(index: Int, market: MarketVO) {
        val child = if (index < childCount) getChildAt(index) else null
        val childView = if (child is FrameLayout) child else null
        // Reuses the child at this index only when it is a FrameLayout; otherwise a new chip is
        // inserted at that index.
        val marketItemView = childView ?: createMarketItemView(this).also { addView(it, index) }
        // Relies on createMarketItemView adding the text view as the chip's only child.
        val marketItemText = marketItemView.getChildAt(0) as MaterialTextView
        marketItemText.setText(market.name)
        if (market.isSelected) {
            marketItemView.setBackgroundResource(R.drawable.bg_filter_selected)
            marketItemText.setTextColorAttr(R.attr.color_bg_button_content_100)
        } else {
            marketItemView.setBackgroundResource(R.drawable.bg_filter_normal)
            marketItemText.setTextColorAttr(R.attr.color_grey_900_60)
        }
        // Set again on every render, so a reused chip reports the id of the market it currently
        // shows.
        marketItemView.setOnClickListener {
            onMarketClickListener?.invoke(market.id)
        }
    }
}
