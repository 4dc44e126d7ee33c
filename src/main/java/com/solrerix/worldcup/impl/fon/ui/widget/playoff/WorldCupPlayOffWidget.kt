/*
 * Hosts two play-off page widgets in a non-swipeable, wrap-content-height view pager and forwards
 * the clock, view data, click listeners and afterPropsSet to both pages. The init block inflates
 * the layout, finds both page containers and passes them to the adapter before it is attached to
 * the pager. setViewObject fills both pages, replaces the adapter's page type list and scrolls to
 * the selected page. Once the widget's width is known, the pager gets a negative page margin and a
 * transformer, so a 220 dp page width decides how much of the neighbouring page shows.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.adapter.WorldCupPlayOffPageAdapter
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.viewgroup.WrapContentHeightNonSwipebleViewPager

class WorldCupPlayOffWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val viewPager: WrapContentHeightNonSwipebleViewPager
    private val pageAdapter: WorldCupPlayOffPageAdapter
    /**
     * Page width in pixels. Each page's visible step is this wide, and whatever is left of a
     * container's width becomes negative pager margin.
     */
    private val pageSize = context.dip(220)

    private val page1Container: WorldCupPlayOffPageWidget
    private val page2Container: WorldCupPlayOffPageWidget

    init {
        inflate(context, R.layout.v_world_cup_play_off, this)
        viewPager = findViewById(R.id.view_pager)

        page1Container = findViewById(R.id.page_1_container)
        // Both containers are kept out of nested scrolling, so their contents do not scroll
        // together with an enclosing scrolling parent.
        page1Container.isNestedScrollingEnabled = false
        page2Container = findViewById(R.id.page_2_container)
        page2Container.isNestedScrollingEnabled = false

        // The adapter starts with no page types; setViewObject supplies them later, in the same
        // order as the containers.
        pageAdapter = WorldCupPlayOffPageAdapter(
            emptyList(),
            listOf(page1Container, page2Container)
        )
        // This runs last in init because it reads pageAdapter and page1Container, which must
        // already be assigned.
        setupPageAdapter()
    }

    fun init(timeService: IClock) {
        page1Container.init(timeService)
        page2Container.init(timeService)
    }

    fun setViewObject(viewObject: WorldCupPlayOffVO) {
        page1Container.viewObject = viewObject.page1
        page2Container.viewObject = viewObject.page2
        pageAdapter.pages = listOf(viewObject.page1.pageType, viewObject.page2.pageType)
        // The selected page type's position is used directly as the pager index, with a smooth
        // scroll.
        viewPager.setCurrentItem(viewObject.selectedPageType.position, true)
    }

    fun setOnFilterClickListener(onFilterClickListener: ((WorldCupOverviewFilterItemVO) -> Unit)?) {
        page1Container.onFilterClickListener = onFilterClickListener
        page2Container.onFilterClickListener = onFilterClickListener
    }

    fun setOnEventClickListener(listener: ((WorldCupPlayOffEventVO) -> Unit)?) {
        page1Container.onEventClickListener = listener
        page2Container.onEventClickListener = listener
    }

    fun afterPropsSet() {
        page1Container.afterPropsSet()
        page2Container.afterPropsSet()
    }

    private fun setupPageAdapter() {
        viewPager.adapter = pageAdapter
        viewPager.offscreenPageLimit = pageAdapter.pages.size

        // Widths are only valid after a finished layout, so the margin is computed now or deferred
        // to the first layout change.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            // Example: a 1000 px container with pageSize 550 px (220 dp at density 2.5) gives
            // pageMargin 450, so pages sit 550 px apart.
            val pageMargin = page1Container.width - pageSize
            viewPager.pageMargin = -pageMargin
            // While the current item is the last container index (1 with two pages), every page is
            // shifted right by pageMargin; otherwise the shift is reset to 0.
            viewPager.setPageTransformer(false) { page, _ ->
                val last = pageAdapter.pageContainers.lastIndex
                if (viewPager.currentItem == last) {
                    page.translationX = pageMargin.toFloat()
                } else {
                    page.translationX= 0f
                }
            }
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the margin and transformer are set
                    // only on the first layout.
                    view.removeOnLayoutChangeListener(this)

                    val pageMargin = page1Container.width - pageSize
                    viewPager.pageMargin = -pageMargin
                    viewPager.setPageTransformer(false) { page, _ ->
                        val last = pageAdapter.pageContainers.lastIndex
                        if (viewPager.currentItem == last) {
                            page.translationX = pageMargin.toFloat()
                        } else {
                            page.translationX= 0f
                        }
                    }
                }
            })
        }
    }
}
