/*
 * Hosts the free bets screen: a ViewPager with two tabs, active and used free bets, each backed by
 * a fragment obtained from Router, with a TabLayout showing their titles. createUi only finds the
 * pager and tabs. setupUi must run after it, since it attaches the adapter and listener to them
 * and marks the navigator's current item. The adapter records the page fragments the pager
 * actually instantiates, and the change listener uses that record to tell the old page it is
 * hidden and the new one it is shown.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.data.controller.impl.ViewPagerTab
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.viewmodel.contract.IFreeBetsViewModel

class FreeBetsFragment : BaseFragment<IFreeBetsViewModel>(), INavigatorView.Child {

    private lateinit var pager: ViewPager

    private lateinit var tabLayout: TabLayout

    private lateinit var pagerAdapter: FreebetsAdapter

    /**
     * Resolved on every read from the host activity; throws NullPointerException when the fragment
     * has no activity and ClassCastException when the activity does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView get() {
        val activity = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
        return activity as? INavigatorView
                ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
    }

    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(getString(R.string.drawer_freebets))
    }

    override fun createUi(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_freebets, null)
        pager = view.findViewById(R.id.f_freebets_pager)
        tabLayout = view.findViewById(R.id.f_freebets_tab_layout)
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        pagerAdapter = FreebetsAdapter()
        // Marks free bets as the selected navigator entry each time the UI is set up.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.FREEBETS)
        pager.adapter = pagerAdapter
        pager.addOnPageChangeListener(FreeBetChangeListener())
        // With only two pages, a limit of 2 keeps both pages attached while either one is shown.
        pager.offscreenPageLimit = 2
        pager.setCurrentItem(pager.currentItem, true)
        // Tab titles come from the adapter's getPageTitle, so this call follows the adapter
        // assignment.
        tabLayout.setupWithViewPager(pager)
    }

    override fun setupObservers() {}

    private inner class FreebetsAdapter : FragmentStatePagerAdapter(childFragmentManager) {

        /**
         * Each tab's fragment is created once here and reused by getItem; a pager restored from
         * saved state shows its restored pages instead, which instantiateItem records in
         * shownPages for the page-change listener.
         */
        val filters: List<ViewPagerTab> = listOf(
                ViewPagerTab(R.string.freebets_filter_active, Router.activeFreebets()),
                ViewPagerTab(R.string.freebets_filter_used, Router.historyFreebets())
        )

        /**
         * Keyed by page position; a later instantiation at the same position replaces the entry.
         */
        val shownPages = HashMap<Int, BaseHideableFragment<*>>()

        override fun getCount(): Int = filters.size
        override fun getItem(position: Int): Fragment = filters[position].fragment
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also {
                // The cast throws ClassCastException if a page fragment is not a
                // BaseHideableFragment.
                shownPages[position] = it as BaseHideableFragment<*>
            }
        }
        override fun getPageTitle(position: Int): String {
            // Titles come from a string resource per tab; for example, position 1 shows
            // freebets_filter_used.
            return resources.getString(filters[position].nameResId)
        }
    }

    // Tells the previously selected page it is hidden and the newly selected one it is shown.
    private inner class FreeBetChangeListener : ViewPager.OnPageChangeListener {

        /**
         * Starts at 0, so the first selection hides the page at index 0.
         */
        private var currentPosition: Int = 0

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        /**
         * Example: moving from tab 0 to tab 1 calls onHide on page 0, then onShow on page 1, then
         * stores 1. A page not yet in shownPages falls back to the fragment built in filters.
         */
        override fun onPageSelected(position: Int) {
            (pagerAdapter.shownPages[currentPosition] ?: pagerAdapter.filters[currentPosition].fragment).onHide()
            (pagerAdapter.shownPages[position] ?: pagerAdapter.filters[position].fragment).onShow()
            currentPosition = position
        }
    }

    companion object {
        fun instantiate(): FreeBetsFragment { return FreeBetsFragment() }
    }

}
