/*
 * Shows a tournament's local markets either as one plain label or as a horizontally scrolling
 * picker. The setters only store the VO and listener and leave the views alone. afterPropsSet then
 * picks the mode from the market count and routes picker clicks to the listener with the
 * tournament id, so it must run after setViewObject.
 */
package com.meldalor.line.impl.fon.ui.holder.table

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import com.solrerix.ui.core.common.ext.makeGone
import com.solrerix.ui.core.common.ext.makeVisible
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.uikit.widgets.buttons.MarketPickerWidget
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.table.LineTableLocalMarketsGroupVO

internal class LineTableLocalMarketsGroupWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val marketPickerHsv: HorizontalScrollView
    private val singleMarketTv: TextView
    private val marketPickerWidget: MarketPickerWidget

    // region State
    private lateinit var viewObject: LineTableLocalMarketsGroupVO
    /**
     * Read when a click happens, not when afterPropsSet runs, so swapping the listener later still
     * takes effect without rebinding.
     */
    private var localMarketClickListener: ((tournamentID: Int?, marketID: CompositeMarketID) -> Unit)? = null
    // endregion

    init {
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.vh_line_table_local_markets_group, this, true)

        marketPickerHsv = findViewById(R.id.market_picker_hsv)
        marketPickerWidget = findViewById(R.id.market_picker_widget)
        singleMarketTv = findViewById(R.id.single_market_tv)

        setBackgroundColorAttr(R.attr.color_bg_page_100)
    }

    fun setLocalMarketClickListener(listener: ((tournamentID: Int?, marketID: CompositeMarketID) -> Unit)?) {
        localMarketClickListener = listener
    }

    fun setViewObject(viewObject: LineTableLocalMarketsGroupVO) {
        this.viewObject = viewObject
    }

    // После вызова этого метода виджет будет готов к использованию
    fun afterPropsSet() {
        // Exactly one market becomes a text label; zero or several take the picker branch, so an
        // empty list shows an empty picker.
        if (viewObject.markets.size == 1) {
            marketPickerHsv.makeGone()
            singleMarketTv.setTextOrMakeGone(viewObject.markets.first().name)
        } else {
            marketPickerHsv.makeVisible()
            singleMarketTv.makeGone()

            marketPickerWidget.acceptState(viewObject.markets)
            // viewObject is read at click time, so after a new setViewObject the reported
            // tournament id changes even before afterPropsSet runs again.
            marketPickerWidget.onMarketClickListener = { marketID ->
                localMarketClickListener?.invoke(viewObject.tournamentID, marketID)
            }
        }
    }
}
