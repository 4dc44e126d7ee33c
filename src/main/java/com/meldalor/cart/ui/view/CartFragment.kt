/*
 * Hosts the cart section: a ViewPager with tabs over two child pages, a coupon bottom sheet that
 * starts hidden, and a toolbar menu that opens bet settings. The view model owns the current page.
 * Swipes report changes to it through CartOnPageChangeListener, and its cartPage LiveData moves
 * the pager, so the two stay in sync. The payload is read lazily from the arguments that
 * instantiate sets.
 */
package com.meldalor.cart.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager

import com.meldalor.R
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.betting.ui.widget.bottomsheet.CouponBottomSheetWidget
import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.cart.ui.view.contract.ICartView
import com.meldalor.cart.ui.view.internal.CartOnPageChangeListener
import com.meldalor.cart.ui.view.internal.CartPage
import com.meldalor.cart.ui.view.internal.CartPagerAdapter
import com.meldalor.cart.ui.viewmodel.ICartViewModel
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseParentFragment
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

class CartFragment : BaseParentFragment<ICartViewModel>(), ICartView {

    companion object {
        fun instantiate(payload: CartPayload): CartFragment =
            CartFragment().apply {
                // The key must match the one read by payload below.
                arguments = Bundle().apply { putParcelable("payload", payload) }
            }
    }

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    private lateinit var pagerAdapter: CartPagerAdapter

    override lateinit var couponBottomSheet: CouponBottomSheetWidget

    override val couponPaddingPx: MutableLiveData<Int> = MutableLiveData()

    /**
     * Throws if the arguments lack the payload, so the fragment must be created through
     * instantiate; the first read happens in onCreate when the adapter is built.
     */
    val payload: CartPayload by lazy {
        arguments?.getParcelable<CartPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${CartPayload::class.java.canonicalName} missing")
    }

    override val showBetSettings: SingleLiveEvent<Unit> = SingleLiveEvent()

    override val drawerMenuItemPolicy: MutableLiveData<DrawerMenuItemPolicy.PickNew> = MutableLiveData(
        DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Cart)
    )

    override val cartPage: LiveData<CartPage>
        get() = viewModel.cartPage

    /**
     * The order sets both the tab order and the index that setupUi maps a page to; a page not in
     * this list gives index -1.
     */
    private val pages = listOf(
        CartPage.CouponHistory,
        CartPage.Subscriptions
    )

    override fun toolbarParams(): ToolbarParams? =
        ToolbarParams(
            title = getString(R.string.section_favorites),
            menuId = R.menu.m_bet_settings
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built once per fragment instance rather than per view, and it uses the
        // child fragment manager so the page fragments belong to this fragment.
        pagerAdapter = CartPagerAdapter(
            payload,
            childFragmentManager,
            requireContext(),
            pages
        )
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_cart, container, false)

        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tab_layout)
        couponBottomSheet = view.findViewById(R.id.bottom_sheet_bet_coupon)

        val bottomSheetBehavior = BottomSheetBehavior.from(couponBottomSheet)
        // The sheet must be hideable before STATE_HIDDEN is applied, because the hidden state only
        // takes effect on a hideable sheet.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        setupPager()

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // lateinit viewPager is always set when this runs.
        cartPage.observe(viewLifecycleOwner) { page ->
            val pageIndex = pages.indexOf(page)
            // Skips the call when the pager is already on that page, for example after a swipe
            // that reported this page to the view model; false jumps without animation.
            if (viewPager.currentItem != pageIndex) {
                viewPager.setCurrentItem(pageIndex, false)
            }
        }
    }

    private fun setupPager() {
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(
            CartOnPageChangeListener(pages, ::onCartPageChanged)
        )
        // With two pages, a limit of 2 keeps every page's fragment alive while another page is
        // shown.
        viewPager.offscreenPageLimit = 2

        // The tabs take their titles from the adapter's page titles and follow the pager's
        // position.
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * Returns true only for the bet settings item, which marks the click as handled; other items
     * fall through as unhandled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.m_bet_settings -> {
                router.openScreen(BetSettingsPayload())
                true
            }

            else -> {
                false
            }
        }

    private fun onCartPageChanged(newCartPage: CartPage) {
        viewModel.setCurrentPage(newCartPage)
    }
}
