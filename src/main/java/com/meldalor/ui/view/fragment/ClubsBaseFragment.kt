/*
 * Hosts the clubs screen: a tab strip bound to a pager whose pages come from ClubsPagerAdapter,
 * under a toolbar with the clubs title and a search action. On setup it marks the addresses entry
 * as the current navigator item and closes the drawer. Child pages call moveToMap to jump to the
 * first page and raise a one-shot flag that is read back through isFindMe.
 */
package com.meldalor.ui.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.adapter.ClubsPagerAdapter
import com.meldalor.ui.view.contract.IClubViewPagerNavigation
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.viewmodel.contract.IClubsViewModel
import com.tbruyelle.rxpermissions2.RxPermissions

class ClubsBaseFragment : BaseFragment<IClubsViewModel>(), INavigatorView.Child, IClubViewPagerNavigation {
    /**
     * Cast on every access, so the hosting activity must implement INavigatorView or a
     * ClassCastException is thrown.
     */
    override val navigatorView: INavigatorView
        get() = baseActivity as INavigatorView

    companion object {
        fun instantiate(): ClubsBaseFragment {
            return ClubsBaseFragment()
        }
    }

    private lateinit var rxPermissions: RxPermissions
    private lateinit var pagerAdapter: ClubsPagerAdapter
    /**
     * Set by moveToMap and cleared by the first read of isFindMe.
     */
    private var findMe = false

    override fun setupObservers() {
    }

    override fun toolbarParams() = ToolbarParams(getString(R.string.clubs_title), menuId = R.menu.m_clubs_base)

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_clubs_base, container, false)

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.ADDRESSES)

        navigatorView.closeDrawer()
        pagerAdapter = ClubsPagerAdapter(baseActivity as Context, childFragmentManager)

        view.findViewById<ViewPager>(R.id.clubsViewPager).adapter = pagerAdapter
        // Binding the tab layout to the pager takes tab titles from the pager's adapter, so the
        // adapter is assigned first.
        view.findViewById<TabLayout>(R.id.clubsTabLayout)
                .setupWithViewPager(view.findViewById(R.id.clubsViewPager))

        rxPermissions = RxPermissions(baseActivity as Activity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            navigatorView.showClubsSearch()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun moveToMap() {
        findMe = true
        requireView().findViewById<ViewPager>(R.id.clubsViewPager).currentItem = 0
    }

    // Returns the current flag and resets it
    override val isFindMe: Boolean get() {
        // apply returns the value it was called on, captured before its block clears the field, so
        // after one moveToMap the first read gives true and every later read gives false until the
        // next call.
        return findMe.apply { findMe = false }
    }
}
