/*
 * Lays out three bet type tabs (single, express, system) above a system type list. A user tap
 * selects a tab and emits that tab's event, while selectBetType applies a selection from outside
 * without emitting anything. The system tab's toggle shows the list only while that tab is
 * selected. After each change, adjustTabsWidth measures the selected tab and gives it a fixed
 * width clamped between a third and two thirds of the container; the other tabs share the
 * remaining width by weight.
 */
package com.meldalor.coupon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.coupon.ui.vo.BetTypeVO
import com.meldalor.coupon.ui.vo.SystemInfoVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.meldalor.coupon.ui.widget.bettypetabs.BetTypeExpressTab
import com.meldalor.coupon.ui.widget.bettypetabs.BetTypeSingleTab
import com.meldalor.coupon.ui.widget.bettypetabs.BetTypeSystemTab
import com.meldalor.coupon.ui.widget.bettypetabs.IBetTypeTab
import com.meldalor.coupon.ui.widget.systemtypepicker.SystemTypeListWidget
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

class BetTypePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Carries only tab-tap events; PublishRelay delivers each event just to subscribers present at
     * that moment.
     */
    private val _rxUiEvents: Relay<CouponUIEvent> = PublishRelay.create<CouponUIEvent>()

    /**
     * Each read builds a new merged stream of tab events and the system type list's own events.
     */
    val rxUiEvents: Observable<CouponUIEvent>
        get() = Observable.merge(_rxUiEvents, systemTypePicker.rxUiEvents)

    private val tabsContainer: ViewGroup
    private val singleTab: BetTypeSingleTab
    private val expressTab: BetTypeExpressTab
    private val systemTab: BetTypeSystemTab
    private val systemTypePicker: SystemTypeListWidget

    /**
     * Stays null until the first selection, which matches the unselected state every tab is put in
     * during init.
     */
    private var selectedTab: IBetTypeTab? = null

    /**
     * Flipped by the system tab's toggle and forced back to false whenever the list is hidden.
     */
    private var shouldShowSystemTypePicker = false

    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.v_bet_type_picker, this, true)

        this.orientation = VERTICAL

        tabsContainer = findViewById(R.id.tabs_container)
        singleTab = findViewById(R.id.bet_type_single_tab)
        expressTab = findViewById(R.id.bet_type_express_tab)
        systemTab = findViewById(R.id.bet_type_system_tab)

        singleTab.onTabUnselected()
        expressTab.onTabUnselected()
        systemTab.onTabUnselected()

        systemTab.setOnToggleSystemPickerListener {
            shouldShowSystemTypePicker = !shouldShowSystemTypePicker
            updateSystemPickerVisibility()
        }

        singleTab.setOnClickListener { selectTab(singleTab) }
        expressTab.setOnClickListener { selectTab(expressTab) }
        systemTab.setOnClickListener { selectTab(systemTab) }

        systemTypePicker = findViewById(R.id.system_type_picker)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero width is skipped because tab widths are derived from the container width.
        if (w > 0) {
            adjustTabsWidth()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            // Posted so the width pass runs after this call returns instead of while the view may
            // still have no size.
            this.post {
                adjustTabsWidth()
            }
        }
    }

    /**
     * This is the user-driven path: it unselects the old tab, resizes and emits the new tab's
     * selected event, even when the same tab is tapped again.
     */
    private fun selectTab(newSelectedTab: IBetTypeTab) {
        selectedTab?.onTabUnselected()
        selectedTab = newSelectedTab.apply { onTabSelected() }
        updateSystemPickerVisibility()
        adjustTabsWidth()
        _rxUiEvents.accept(newSelectedTab.getSelectedEvent())
    }

    /**
     * The system tab's label can change with the selected system type, so the widths are
     * recomputed.
     */
    fun acceptSystemInfo(systemInfo: SystemInfoVO) {
        systemTypePicker.acceptSystemInfo(systemInfo)
        systemTab.setSelectedSystemType(systemInfo)
        adjustTabsWidth()
    }

    fun selectBetType(betType: BetTypeVO) {
        val tab: IBetTypeTab = when (betType) {
            is BetTypeVO.Single -> singleTab
            is BetTypeVO.Express -> expressTab
            is BetTypeVO.System -> systemTab
        }
        // A repeated selection is ignored; unlike selectTab, this path never emits an event and
        // resizes only through updateSystemPickerVisibility.
        if (selectedTab == tab) {
            return
        }
        selectedTab?.onTabUnselected()
        selectedTab = tab
        tab.onTabSelected()
        updateSystemPickerVisibility()
    }

    fun acceptExpressCoefficent(expressCoefficient: QuoteVO?) {
        expressTab.acceptExpressCoefficient(expressCoefficient)
        adjustTabsWidth()
    }

    /**
     * For example, selecting system and toggling shows the list; switching to express hides it and
     * clears the flag, so returning to system keeps it hidden until toggled again.
     */
    private fun updateSystemPickerVisibility() {
        val isSystemSelected = selectedTab is BetTypeSystemTab
        if (isSystemSelected && shouldShowSystemTypePicker) {
            if (!systemTypePicker.isVisible) {
                systemTypePicker.visibility = View.VISIBLE
            }
        } else {
            // Resets the picker when it disappears
            shouldShowSystemTypePicker = false
            if (!systemTypePicker.isGone) {
                systemTypePicker.visibility = View.GONE
            }
        }
        adjustTabsWidth()
    }

    private fun adjustTabsWidth() {
        val selectedTab = selectedTab as? View

        // Measures with unconstrained width and the container's exact height to get the selected
        // tab's natural width.
        selectedTab?.measure(
                MeasureSpec.UNSPECIFIED,
                MeasureSpec.makeMeasureSpec(tabsContainer.height, MeasureSpec.EXACTLY)
        )

        val containerWidth = tabsContainer.width
        val autoSize = containerWidth / 3
        val greaterSize = (containerWidth / 1.5).toInt()

        // With no selected tab, the result is autoSize, and every tab is then laid out by weight.
        val selectedTabWidth = selectedTab?.measuredWidth ?: autoSize

        // For a 300 px container, autoSize is 100 and greaterSize is 200: a natural width of 80
        // gives 100, 150 stays 150, and 250 is capped at 200; with a zero-width container, the
        // measured width is used as is.
        val newSelectedTabWidth = when {
            selectedTabWidth <= autoSize && autoSize > 0 -> autoSize
            greaterSize < 1 || selectedTabWidth < greaterSize -> selectedTabWidth
            else -> greaterSize
        }

        // Layout params are changed in a posted task so they are not modified in the middle of the
        // current pass.
        this.post {
            updateTabLayoutParams(singleTab, newSelectedTabWidth)
            updateTabLayoutParams(expressTab, newSelectedTabWidth)
            updateTabLayoutParams(systemTab, newSelectedTabWidth)
        }
    }

    /**
     * The selected tab gets a fixed width with weight 0, while the others get width 0 and weight
     * 1, so they split the rest equally: with 300 px and a selected width of 150, each of the
     * others gets 75.
     */
    private fun <T> updateTabLayoutParams(tab: T, selectedTabWidth: Int)
            where T : View, T : IBetTypeTab {

        val lp = tab.layoutParams as LinearLayout.LayoutParams
        if (tab.isSelectedTab) {
            lp.width = selectedTabWidth
            lp.weight = 0f
        } else {
            lp.width = 0
            lp.weight = 1f
        }
        // Reassigning layoutParams requests a new layout so the changed width and weight take
        // effect.
        tab.layoutParams = lp
    }
}
