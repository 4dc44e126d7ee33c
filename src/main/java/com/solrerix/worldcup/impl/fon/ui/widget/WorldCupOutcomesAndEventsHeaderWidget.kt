/*
 * Builds the header for the table/matches tab from one view object, which holds a toolbar
 * switcher, a horizontal team filter list drawn through Epoxy, and a market picker. setViewObject
 * pushes state into each child view and sets the switcher's click handler again on every call.
 * Clicks leave the widget through the two public listener fields and through the market listener
 * given to setOnMarketClickListener. The child views are looked up by property initializers that
 * run after inflation, so the init block must stay above them.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.setVisibleIfNotEmpty
import com.solrerix.ui.core.common.ext.visible
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.data.TableType
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectWidget
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.uikit.widgets.buttons.MarketPickerWidget
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.selector.OvalFilterVO
import com.meldalor.core.uikit.widgets.selector.OvalFilterWidget_

/**
 * Заголовок для вкладки "Таблица / Матчи"
 */
internal class WorldCupOutcomesAndEventsHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Gets whatever value the filter model's click handler passes on; the listener field is read
     * at click time, so it can be assigned before or after binding.
     */
    var onFilterClickListener: ((Any) -> Unit)? = null
    var onTableTypeChangedListener: ((TableType) -> Unit)? = null

    init {
        // Kotlin runs initializers in declaration order, so this inflation has to come before the
        // findViewById properties below, or their lookups would fail on the non-null types.
        inflate(context, R.layout.v_outcomes_and_events_header, this)
    }

    private val outcomesAndEventsSwitcher: ToolbarSelectWidget = findViewById(R.id.outcomes_and_events_switcher)
    private val teamFiltersRv: EpoxyRecyclerView = findViewById(R.id.team_filters_rv)
    private val teamFiltersBottomDivider: DividerWidget = findViewById(R.id.team_filters_bottom_divider)
    private val marketsBottomDivider: DividerWidget = findViewById(R.id.markets_bottom_divider)
    private val marketPickerHsv: HorizontalScrollView = findViewById(R.id.market_picker_hsv)
    private val marketPickerWidget: MarketPickerWidget = findViewById(R.id.market_picker_widget)

    fun setViewObject(viewObject: WorldCupOutcomesAndEventsHeaderVO) {
        outcomesAndEventsSwitcher.apply {
            acceptState(viewObject.toolbarSelectVO)
            selectItem(viewObject.toolbarSelectVO.selectedItemId)
            // TableType.valueOf throws IllegalArgumentException unless the clicked item id exactly
            // matches a TableType constant name, so the switcher's item ids must be those names.
            setOnItemClickListener { onTableTypeChangedListener?.invoke(TableType.valueOf(it)) }
        }

        // The list and its bottom divider are both driven by the same teamFilters list, so they
        // show and hide together.
        teamFiltersRv.setVisibleIfNotEmpty(viewObject.teamFilters)
        teamFiltersBottomDivider.setVisibleIfNotEmpty(viewObject.teamFilters)
        // Each call rebuilds the full model list, with ids taken from the view objects; any item
        // that is neither a DividerVO nor an OvalFilterVO falls through the when and is dropped.
        teamFiltersRv.withModels {
            viewObject.teamFilters.forEach {
                when (it) {

                    is DividerVO -> {
                        DividerWidget_()
                            .id(it.id)
                            .acceptState(it)
                            .addTo(this)
                    }

                    is OvalFilterVO -> {
                        OvalFilterWidget_()
                            .id(it.id)
                            .viewObject(it)
                            .onFilterClickListener { onFilterClickListener?.invoke(it) }
                            .addTo(this)
                    }
                }
            }
        }

        // An empty market list only hides the scroller and its divider, and the picker keeps the
        // state it accepted earlier until markets arrive again.
        if (viewObject.markets.isEmpty()) {
            marketPickerHsv.gone()
            marketsBottomDivider.gone()
        } else {
            marketPickerHsv.visible()
            marketsBottomDivider.visible()
            marketPickerWidget.acceptState(viewObject.markets)
        }
    }

    /**
     * Stored straight on the picker, so it does not depend on setViewObject having run; passing
     * null clears it.
     */
    fun setOnMarketClickListener(onMarketClickListener: ((CompositeMarketID) -> Unit)?) {
        marketPickerWidget.onMarketClickListener = onMarketClickListener
    }
}
