/*
 * Shows the profile screen as a three-tab pager of bets, operations and withdrawals, each backed
 * by a child fragment from Router. createUi inflates the layout and posts the pager wiring, and
 * setupUi attaches the adapter before that posted block runs, then marks the PROFILE navigator
 * item and asks the view model to load data. The adapter records each page it instantiates in
 * shownPages. The page-change listener reads that map, falling back to the instance in filters, to
 * call onHide on the page left and onShow on the page selected.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.os.Handler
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
import com.meldalor.ui.viewmodel.contract.IProfileViewModel

/**
 * Профиль
 */
class ProfileFragment : BaseFragment<IProfileViewModel>(), INavigatorView.Child {

    companion object {

        /**
         * Создание нового экземпляра фрагмента
         */
        fun instantiate() = ProfileFragment()

    }

    /**
     * Handler() binds to the looper of the thread constructing the fragment; it is used only to
     * post the pager wiring in createUi.
     */
    private val handler = Handler()
    private lateinit var profilePager: ViewPager
    private lateinit var pagerAdapter: ProfilePagerAdapter
    private lateinit var tabLayout: TabLayout

    override val isAccessedForAnonymousUser = false

    override val navigatorView: INavigatorView
        get() {
            // Resolved on every access: throws NullPointerException with no activity and
            // ClassCastException when the activity does not implement INavigatorView, instead of
            // returning null.
            val activity = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return activity as? INavigatorView
                ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
        }

    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(getString(R.string.section_finances))
    }


    override fun createUi(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the root layout params of f_profile are not resolved
        // against container.
        val v = inflater.inflate(R.layout.f_profile, null)
        profilePager = v.findViewById(R.id.f_profile_pager)
        tabLayout = v.findViewById(R.id.f_profile_tab_layout)
        pagerAdapter = ProfilePagerAdapter()

        // The listener and the tab binding are set up on every creation, including recreation.
            // Pager wiring is posted so it runs after setupUi has attached the adapter;
            // setupWithViewPager needs the adapter to build the three tabs.
            handler.post {
                with(profilePager) {
                    // Each creation adds a fresh listener whose tracked position starts at 0.
                    addOnPageChangeListener(ProfileChangeListener())
                    // Удержание трех вкладок
                    offscreenPageLimit = 3
                    // Only a fresh creation jumps to the first tab; a fragment restored from the
                    // back stack or saved state keeps the page the pager restored.
                    if (!restoredFromBackstack && savedInstanceState == null) {
                        setCurrentItem(0, true)
                    }
                }
                tabLayout.setupWithViewPager(profilePager)
            }
        return v
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Must happen before the posted block runs, since setupWithViewPager builds tabs from this
        // adapter.
        profilePager.adapter = pagerAdapter

        navigatorView.run {
            item = NavigatorItemVO(INavigatorView.Item.PROFILE)
        }

        // setupObservers registers nothing, so no result of loadData is observed here.
        viewModel.loadData()
    }

    override fun setupObservers() {
    }

    private inner class ProfilePagerAdapter :
        FragmentStatePagerAdapter(childFragmentManager) {

        /**
         * Router is called once per adapter for each tab; list order fixes tab positions 0 to 2.
         */
        val filters = listOf(
            ViewPagerTab(R.string.profile_section_bets, Router.profileBets()),
            ViewPagerTab(R.string.profile_section_operations, Router.profileOperations()),
            ViewPagerTab(R.string.profile_section_withdrawals, Router.withdrawalTickets()))

        /**
         * Position to attached fragment; after state restoration this can differ from the instance
         * in filters.
         */
        val shownPages = HashMap<Int, BaseHideableFragment<*>>()

        override fun getCount(): Int {
            return filters.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also {
                // The cast requires every page to be a BaseHideableFragment, else
                // ClassCastException; entries are overwritten, never removed.
                shownPages[position] = it as BaseHideableFragment<*>
            }
        }

        override fun getItem(position: Int): Fragment {
            // Each position returns the instance held in filters; a pager restored from saved
            // state shows its restored pages instead, which instantiateItem records in shownPages.
            return filters[position].fragment as Fragment
        }

        override fun getPageTitle(position: Int): String {
            return baseActivity.getString(filters[position].nameResId)
        }
    }

    private inner class ProfileChangeListener : ViewPager.OnPageChangeListener {

        private var currentPosition = 0

        override fun onPageSelected(position: Int) {
            (pagerAdapter.shownPages[currentPosition] ?: pagerAdapter.filters[currentPosition].fragment).onHide()
            (pagerAdapter.shownPages[position] ?: pagerAdapter.filters[position].fragment).onShow()
            // Example: moving from tab 0 to tab 2 calls onHide on position 0, onShow on position
            // 2, then stores 2 for the next switch.
            currentPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }
}
