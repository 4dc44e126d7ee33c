/*
 * Shows the cart as three swipeable tabs (saved, coupon, history) whose pages are child fragments,
 * plus a toolbar action that opens bet settings. Creation arguments carry an optional starting tab
 * and history filter; both are read lazily when the first page is chosen and when the history tab
 * is built. createUi builds the pager adapter, wires the tabs and the page listener, and posts the
 * first page selection; setupUi then attaches the adapter and, on a fresh start, loads data. As
 * the page changes, the listener tells the old tab's fragment it is hidden and the new one it is
 * shown, while an observer keeps the toolbar settings view current.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.controller.impl.ViewPagerTab
import com.meldalor.data.dto.HistoryFilterDTO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.contract.IWorkerView
import com.meldalor.ui.view.custom.view.BetSettingsView
import com.meldalor.ui.viewmodel.contract.ICartViewModel
import com.meldalor.android.extension.ui.visible

import javax.inject.Inject

import kotlinx.android.synthetic.main.f_cart.*
import kotlinx.android.synthetic.main.f_cart.view.*

class CartFragment : BaseParentFragment<ICartViewModel>(), INavigatorView.Child,
    IWorkerView.Child {
    companion object {
        private const val EXTRA_DEFAULT_TYPE = "defaultType"
        private const val EXTRA_DEFAULT_HISTORY_FILTER = "defaultHistoryFilter"

        /**
         * A null argument is stored as null and reads back as null, so the fragment falls back to
         * choosing a tab from the current counts.
         */
        fun instantiate(
            defaultType: CartInnerPayloadVO.Type?,
            defaultHistoryFilter: HistoryFilterDTO?
        ): CartFragment {
            return CartFragment().apply {
                val args = Bundle()
                args.putSerializable(EXTRA_DEFAULT_TYPE, defaultType)
                args.putSerializable(EXTRA_DEFAULT_HISTORY_FILTER, defaultHistoryFilter)
                arguments = args
            }
        }
    }

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter
    private var betSettingsView: BetSettingsView? = null

    private var pagerAdapter: CartPagerAdapter? = null

    // Read once, on first access; the safe cast yields null if the key is missing or holds another
    // type.
    private val defaultType: CartInnerPayloadVO.Type? by lazy {
        arguments?.getSerializable(EXTRA_DEFAULT_TYPE) as? CartInnerPayloadVO.Type
    }
    private val defaultHistoryFilter: HistoryFilterDTO? by lazy {
        arguments?.getSerializable(EXTRA_DEFAULT_HISTORY_FILTER) as? HistoryFilterDTO
    }

    // Resolves the host activity on every access, so it only works while attached: it throws
    // NullPointerException without an activity and ClassCastException if the host does not
    // implement INavigatorView.
    override val navigatorView: INavigatorView get() {
        val view = baseActivity ?: throw NullPointerException(
            "\"" + INavigatorView::class.java.canonicalName + " expected but was \"null\""
        )
        return (view as? INavigatorView ?: throw ClassCastException(
            "${INavigatorView::class.java.canonicalName} expected but was ${view.javaClass.canonicalName}"
        ))
    }

    override val workerView: IWorkerView get() {
        val view = baseActivity ?: throw NullPointerException(
            "\"" + IWorkerView::class.java.canonicalName + " expected but was \"null\""
        )
        return (view as? IWorkerView ?: throw ClassCastException(
            "${IWorkerView::class.java.canonicalName} expected but was ${view.javaClass.canonicalName}"
        ))
    }

    override fun toolbarParams(): ToolbarParams? =
        ToolbarParams(getString(R.string.section_cart), menuId = R.menu.m_bet_settings)

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_cart, null)

        // Must exist before any page change, because CartPageChangeListener reads pagerAdapter; it
        // is attached to the pager later, in setupUi.
        pagerAdapter = CartPagerAdapter()

        restoreCartFromBackstack(view)

        return view
    }

    private fun restoreCartFromBackstack(view: View) {
        val cartPager = view.f_cart_pager
        cartPager.addOnPageChangeListener(CartPageChangeListener())
        // With three tabs, a limit of 3 keeps every tab's fragment alive, so switching tabs does
        // not recreate them.
        cartPager.offscreenPageLimit = 3
        view.f_cart_tab_layout.setupWithViewPager(cartPager)
        cartPager.visible()
        if (!restoredFromBackstack) {
            // Posting defers the selection until after setupUi has set the adapter; it is skipped
            // when restoredFromBackstack is set, keeping the tab the pager restores.
            cartPager.post { setCurrentCartPage(cartPager) }
        }
    }

    // Without an explicit type, prefers the coupon tab, then saved, then history
    private fun setCurrentCartPage(viewPager: ViewPager) {
        // Positions follow the order of filters. For example, with no type, couponCount 0 and
        // savedCount 2, the result is 0, the saved tab.
        val position = when (defaultType) {
            CartInnerPayloadVO.Type.SAVED -> 0
            CartInnerPayloadVO.Type.COUPON -> 1
            CartInnerPayloadVO.Type.HISTORY -> 2
            else -> if (workerView.workerViewModel.couponCount > 0) 1 else if (workerView.workerViewModel.savedCount > 0) 0 else 2
        }
        viewPager.setCurrentItem(position, false)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        val cartPager = f_cart_pager
        cartPager.adapter = pagerAdapter

        // Runs only on first creation; when state is being restored, the loads are not repeated.
        if (savedInstanceState == null) {
            workerView.workerViewModel.retrieveHistory()
            viewModel.loadData()
        }

        navigatorView.item = NavigatorItemVO(INavigatorView.Item.CART)
    }

    override fun setupObservers() {
        viewModel.betChangeSettings.observable.reactOnUi { betSettings ->
            betSettingsView?.settings = betSettings
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.m_bet_settings -> run {
            navigatorView.showBetSettings()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clicks on the custom action view go through onOptionsItemSelected. The view is seeded
        // with the current settings, and setupObservers pushes later changes to it.
        menu.findItem(R.id.m_bet_settings)?.run {
            actionView.setOnClickListener { onOptionsItemSelected(this) }
            betSettingsView = (actionView as BetSettingsView).apply {
                this.currencyFormatter = this@CartFragment.currencyFormatter
                settings = viewModel.betChangeSettings.get()
            }
        }
    }

    private inner class CartPagerAdapter :
        FragmentStatePagerAdapter(childFragmentManager) {

        val filters: MutableList<ViewPagerTab> =
            mutableListOf(
                ViewPagerTab(R.string.cart_section_saved_quotes, Router.savedCart()),
                ViewPagerTab(R.string.cart_section_coupon, Router.couponCart()),
                ViewPagerTab(R.string.cart_section_history, Router.couponHistory(defaultFilter = defaultHistoryFilter))
            )
        /**
         * Maps each position to the fragment instance the pager actually created, which can differ
         * from filters' fragment after state restore.
         */
        val shownPages = HashMap<Int, BaseHideableFragment<*>>()

        override fun getItem(position: Int) = filters[position].fragment

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also {
                shownPages[position] = it as BaseHideableFragment<*>
            }
        }

        /**
         * Counts only tabs whose hidden flag is false; with all three visible, this is 3.
         */
        override fun getCount(): Int = filters.filter { !it.hidden }.size

        override fun getPageTitle(position: Int): String {
            return resources.getString(filters[position].nameResId)
        }
    }

    private inner class CartPageChangeListener : ViewPager.OnPageChangeListener {

        /**
         * Starts at 0, matching the pager's initial item. A posted switch to 1 fires
         * onPageSelected(1), hiding page 0 and showing page 1. A start on 0 fires nothing.
         */
        private var currentPosition = 0

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            pagerAdapter?.run {
                val previousFilter = filters[currentPosition]
                (shownPages[currentPosition] ?: previousFilter.fragment).onHide()
                val currentFilter = filters[position]
                (shownPages[position] ?: currentFilter.fragment).onShow()
            }
            // Updated after the hide and show calls, so the next change hides the page selected
            // now.
            currentPosition = position
        }
    }
}
