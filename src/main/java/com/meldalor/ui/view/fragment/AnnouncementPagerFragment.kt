/*
 * Shows a tabbed pager of announcement lists, one page per time-window filter, under a toolbar
 * with a thin timer bar across the top. setupUi binds the adapter and tabs, selects the page of
 * the filter passed in the arguments on first creation, and starts the first load. Each successful
 * active load restarts the update timer; the timer's progress drives the bar and its completion
 * starts the next load, so loading repeats in a cycle. A page-change listener tells child lists
 * when they are hidden or shown, and toolbar menu items hand search and bet settings to the host
 * activity's navigator.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.BetSettingsView
import com.meldalor.ui.view.custom.view.TimerIndicator
import com.meldalor.ui.viewmodel.contract.IAnnouncementPagerViewModel

import io.reactivex.disposables.Disposable

import java.util.WeakHashMap

import javax.inject.Inject

import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent

class AnnouncementPagerFragment : BaseParentFragment<IAnnouncementPagerViewModel>(), INavigatorView.Child {

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Resolved from the host activity on every access; it throws NullPointerException when
     * detached and ClassCastException when the activity does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView
        get() {
            val activity = baseActivity
                    ?: throw NullPointerException("\"" + INavigatorView::class.java.canonicalName + " expected but was \"null\"")
            return activity as? INavigatorView
                    ?: throw ClassCastException(INavigatorView::class.java.canonicalName + " expected but was " + activity.javaClass.canonicalName)
        }

    /**
     * Read once from the "Filter" argument; null when the argument is absent or of another type.
     */
    private val defaultFilterData: LineFilterFactory.Data? by lazy { (arguments?.getSerializable("Filter") as? LineFilterFactory.Data) }
    /**
     * Backed by the pager's position. Get falls back to index 0 without a pager, and set finds the
     * index with indexOf, which compares by equals against filtersData.
     */
    private var currentFilterData: LineFilterFactory.Data
        get() = pagerAdapter.filtersData[viewPager?.currentItem ?: 0]
        set(value) {
            viewPager?.setCurrentItem(pagerAdapter.filtersData.indexOf(value), false)
        }
    private val pagerAdapter: LinePagerAdapter by lazy { LinePagerAdapter() }
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    /**
     * Assigned in wrapUI, and written on every timer tick, so wrapUI must run before
     * scheduleUpdate.
     */
    internal lateinit var timerIndicator: TimerIndicator
    /**
     * Null until the options menu exists, so settings emitted earlier are dropped;
     * onCreateOptionsMenu seeds it with the current value.
     */
    internal var betSettingsView: BetSettingsView? = null

    override fun toolbarParams() =
            ToolbarParams(
                    title = "",
                    menuId = R.menu.m_line
            )

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's layout params from XML are not applied.
        val view = inflater.inflate(R.layout.f_announcement_pager, null) as ViewGroup

        viewPager = view.findViewById(R.id.f_line_pager)

        tabLayout = view.findViewById(R.id.f_line_tab_layout)

        return view
    }

    /**
     * Puts the base UI in a frame so the timer bar overlays its top edge, 2 dp high and full
     * width.
     */
    override fun wrapUI(view: View, toolbarParams: ToolbarParams?, wrapToolbar: ((Toolbar) -> Unit)?): View {
        val frame = with(view.context) {
            frameLayout {
                addView(super@AnnouncementPagerFragment.wrapUI(view, toolbarParams,
                        AnnouncementPagerFragmentWrapUIInlinedWithLambda1(this@AnnouncementPagerFragment, view, toolbarParams)))

                timerIndicator = ankoView({ TimerIndicator(it) }, theme = 0) {}.lparams {
                    // activity!! throws if the fragment is detached; dip turns 2 dp into pixels.
                    height = activity!!.dip(2)
                    width = matchParent
                    gravity = top
                }
            }
        }

        return frame
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.LIVE)

        viewPager?.apply {
            adapter = pagerAdapter
            addOnPageChangeListener(LinePageChangeListener())

            tabLayout?.setupWithViewPager(this)

            // Only on first creation; after recreation the ViewPager restores its own page.
            if (savedInstanceState == null) {
                // select the page of the default filter passed in the arguments, if any
                defaultFilterData?.let { defaultLineTabItem ->
                    currentFilterData = defaultLineTabItem
                }
            }
        }

        // Starts the cycle; later loads come from timer completion in scheduleUpdate.
        viewModel.loadAnnouncementEvents()
    }

    override fun setupObservers() {
        viewModel.betChangeSettings.observable.reactOnUi(onNext = {
            betSettingsView?.settings = it
        })

        // Only a Success from the ACTIVE source restarts the timer; any other result leaves it as
        // it is.
        viewModel.announcementEvents.reactOnUi(onNext = {
            if (it is Resource.Success && it.source == Resource.Source.ACTIVE) {
                scheduleUpdate()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val betSettingsItem = menu.findItem(R.id.m_bet_settings)

        // Clicks on an action view do not reach onOptionsItemSelected by themselves, so they are
        // forwarded here.
        betSettingsItem.actionView.setOnClickListener { onOptionsItemSelected(betSettingsItem) }

        betSettingsView = (betSettingsItem.actionView as BetSettingsView).apply {
            // Removes horizontal padding and keeps the vertical padding.
            setPadding(0, paddingTop, 0, paddingBottom)
            currencyFormatter = this@AnnouncementPagerFragment.currencyFormatter
            settings = viewModel.betChangeSettings.get()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.m_line_search -> {
                navigatorView.showSearch(); true
            }

            R.id.m_bet_settings -> {
                navigatorView.showBetSettings(); true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private var updateScheduleDisposable: Disposable? = null

    /**
     * Disposing first keeps one timer driving the bar; onComplete reloads, and a successful active
     * result calls this again.
     */
    private fun scheduleUpdate() {
        updateScheduleDisposable?.dispose()

        updateScheduleDisposable = viewModel.updateTimer.reactOnUi(onNext = {
            timerIndicator.progress = it.percent

        }, onComplete = {
            viewModel.loadAnnouncementEvents()
        })
    }

    // Tells the previously selected page it is hidden and the newly selected one it is shown
    private inner class LinePageChangeListener : ViewPager.OnPageChangeListener {
        /**
         * Starts at 0 to match the pager's initial page.
         */
        private var currentPosition = 0

        override fun onPageSelected(position: Int) {
            pagerAdapter.getItem(currentPosition).onHide()
            pagerAdapter.getItem(position).onShow()
            currentPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }

    private fun instantiateChild(filterData: LineFilterFactory.Data) = AnnouncementListFragment.instantiate(filterData)

    private inner class LinePagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {
        // Hour limits per tab, with Integer.MAX_VALUE meaning no limit; array order is tab order
        // and the index that currentFilterData uses.
        val filtersData = arrayOf<LineFilterFactory.Data>(
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_none, Integer.MAX_VALUE),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_2D, 48),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_1D, 24),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_12H, 12),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_6H, 6),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_4H, 4),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_2H, 2),
                LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_1H, 1)
        )

        // Keys are the boxed positions 0 to 7, which Integer.valueOf returns from its shared
        // cache, so these entries stay reachable while the adapter lives.
        private val fragments = WeakHashMap<Int, AnnouncementListFragment>()

        override fun getCount() = filtersData.size

        // Returns the cached child, or creates one for the filter at that position and caches it.
        override fun getItem(position: Int): AnnouncementListFragment {
            return fragments[position] ?: instantiateChild(filtersData[position]).also {
                fragments[position] = it
            }
        }

        override fun getPageTitle(position: Int) = resources.getString(filtersData[position].nameResId)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Records the attached child, including one restored from saved state without getItem.
            return super.instantiateItem(container, position).also {
                (it as? AnnouncementListFragment)?.let { fragment -> fragments[position] = fragment }
            }
        }
    }

    companion object {
        /**
         * Passes no arguments, so defaultFilterData is null and the first tab stays selected.
         */
        fun instantiate() = AnnouncementPagerFragment()
    }
}
