/*
 * Hosts the my-bets screen, where a toolbar switch picks either the coupon history page or the
 * event subscription page and places it in a child container, with a tabbar below and a deposit or
 * bet-settings entry in the toolbar menu. A click on the switch goes to the view model's
 * selectPageType, and its pageType LiveData then replaces the child fragment and updates the
 * switch highlight. The menuState LiveData sets which menu items are visible through the menu
 * stored when the options menu is inflated. setupUi and toolbarParams read widgets that only
 * createUi assigns, so createUi must run first.
 */
package com.meldalor.feature.mybets.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.ext.findFragmentById
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.commons.ui.widget.tabbar.TabbarWidget
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectItemVO
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectVO
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectWidget
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.feature.mybets.impl.R
import com.meldalor.feature.mybets.impl.ui.viewmodel.MyBetsViewModel
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate
import com.meldalor.history.api.ui.data.FullCouponHistoryPayload
import com.meldalor.history.impl.ui.view.FullCouponHistoryFragment
import com.meldalor.menu.item.type.api.MenuItemType
import com.meldalor.mybets.api.ui.data.MyBetsPageType
import com.meldalor.mybets.api.ui.data.MyBetsPayload
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
internal class MyBetsFragment : Hilt_MyBetsFragment() {

    @Inject
    lateinit var tabbarViewDelegate: ITabbarViewDelegate

    @Inject
    lateinit var drawerHostView: IDrawerHostView

    @Inject
    lateinit var appFeatures: IAppFeatures

    /**
     * Read lazily from the arguments under the same "payload" key that instantiate writes; a
     * fragment created without that bundle throws on first access.
     */
    val payload: MyBetsPayload by lazy {
        arguments?.getParcelable<MyBetsPayload>("payload")
            ?: throw UninitializedPropertyAccessException(MyBetsPayload::class.java.canonicalName + " missing")
    }

    override val viewModelClass: KClass<MyBetsViewModel>
        get() = MyBetsViewModel::class
    /**
     * Tells the drawer to mark its MyBets feature entry as the selected item while this screen is
     * shown.
     */
    override val drawerMenuItemPolicy = MutableLiveData<DrawerMenuItemPolicy>(DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.MyBets))

    /**
     * customLayout reads the lateinit switch widget, so calling this before createUi throws
     * UninitializedPropertyAccessException.
     */
    override fun toolbarParams() = ToolbarParams(
        title = if (appFeatures.useBettingTermsV2) getString(R.string.section_favorites_2) else getString(R.string.section_favorites),
        menuId = R.menu.m_my_bets,
        customLayout = myBetsPageTypeSwitchWidget
    )

    private lateinit var myBetsPageTypeSwitchWidget: ToolbarSelectWidget
    private lateinit var tabbarWidget: TabbarWidget
    /**
     * Set in onOptionsMenuInflated; handleMenuState reads it, so a menuState value delivered
     * before the menu is inflated would throw.
     */
    private lateinit var menu: Menu

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_my_bets, container, false)

        tabbarWidget = view.findViewById(R.id.tabbar)

        // Item ids are MyBetsPageType names so the click listener can map them back with valueOf;
        // History starts selected.
        myBetsPageTypeSwitchWidget = ToolbarSelectWidget(requireContext(), null, 0, R.style.Widget_Meldalor_ToolbarSelect)
            .apply {
                acceptState(
                    ToolbarSelectVO(
                        items = listOf(
                            ToolbarSelectItemVO(
                                id = MyBetsPageType.History.name,
                                title = if (appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
                                    IStringVO.Resource(R.string.section_favorites)
                                } else {
                                    IStringVO.Resource(R.string.cart_section_history)
                                }
                            ),
                            ToolbarSelectItemVO(
                                id = MyBetsPageType.Favorites.name,
                                title = IStringVO.Resource(R.string.cart_section_subscriptions)
                            )
                        ),
                        selectedItemId = MyBetsPageType.History.name
                    )
                )
                setOnItemClickListener { name -> viewModel.selectPageType(MyBetsPageType.valueOf(name)) }
            }

        // Reselecting the tab resets the current page to its initial position
        tabbarViewDelegate.setUp(tabbarWidget, router, drawerHostView, ITabbarViewDelegate.Tab.MY_BETS, viewLifecycleOwner, viewModel) {
            // Only the two known page types are reset; any other child in the container, or none,
            // is left alone.
            when (val existingFragment = findFragmentById(R.id.page_container)) {
                is FullCouponHistoryFragment -> existingFragment.resetFragmentToInitialPosition()
                is EventSubscriptionFragment -> existingFragment.resetFragmentToInitialPosition()
            }
        }

        // Measured up front so the tabbar height can be handed to the page fragments
        tabbarWidget.measure(0, 0)
        return view
    }

    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)

        // Clicks on the button inside the deposit item's custom action view are passed to
        // onMenuItemClick, so the button and the menu item take the same path.
        val depositItem = menu.findItem(R.id.m_bet_deposit)
        (depositItem.actionView?.findViewById<View>(R.id.deposit_menu_button) as? MaterialButton)
            ?.setOnClickListener { onMenuItemClick(depositItem) }
        this.menu = menu
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // A new fragment is built on every emission, but it is committed only when the fragment
        // under its class-name tag is not already that class. For example, if History is emitted
        // while a FullCouponHistoryFragment is already tagged, the names match, no transaction
        // runs and the new instance is discarded.
        viewModel.pageType.observe(viewLifecycleOwner) { pageType ->
            val fragment = when (pageType) {
                MyBetsPageType.History -> FullCouponHistoryFragment.instantiate(FullCouponHistoryPayload())
                MyBetsPageType.Favorites -> EventSubscriptionFragment.instantiate().apply {
                    // The height comes from the unconstrained measure(0, 0) call in createUi, so
                    // it is whatever the tabbar reports for its own preferred size.
                    arguments = Bundle(1).apply { putInt("tabbar_height", tabbarWidget.measuredHeight) }
                }
            }
            val fragmentTag = fragment::class.java.simpleName
            // Keeps the switch highlight in line with the page even when the view model changes
            // pageType without a click.
            myBetsPageTypeSwitchWidget.selectItem(pageType.name)

            val existingFragment = childFragmentManager.findFragmentByTag(fragmentTag)?.javaClass?.simpleName
            if (existingFragment != fragmentTag) {
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.page_container, fragment, fragmentTag)
                    .commit()
            }
        }

        viewModel.menuState.observe(viewLifecycleOwner) { myBetsMenuState ->
            handleMenuState(myBetsMenuState)
        }
    }

    /**
     * Each known state shows at most one of the deposit and bet-settings items; any other
     * MenuItemType leaves the current visibility as it was.
     */
    private fun handleMenuState(myBetsMenuState: MenuItemType) {
        when (myBetsMenuState) {
            MenuItemType.DEPOSIT_ITEM -> {
                menu.findItem(R.id.m_bet_deposit).isVisible = true
                menu.findItem(R.id.m_bet_setting).isVisible = false
            }
            MenuItemType.NO_ITEM -> {
                menu.findItem(R.id.m_bet_deposit).isVisible = false
                menu.findItem(R.id.m_bet_setting).isVisible = false
            }
            MenuItemType.BET_SETTINGS_ITEM -> {
                menu.findItem(R.id.m_bet_deposit).isVisible = false
                menu.findItem(R.id.m_bet_setting).isVisible = true
            }
            else -> Unit
        }
    }

    /**
     * Returns true only for the two handled items, so any other item id is left for other
     * handlers.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.m_bet_setting -> router.openScreen(BetSettingsPayload())
            // Opens the deposit payment screen and marks the toolbar header as its source.
            R.id.m_bet_deposit -> router.openScreen(PaymentPayload.deposit(null, PaymentPayload.DepositFromScreen.header))
            else -> return false
        }
        return true
    }

    companion object {
        /**
         * Stores the payload under the "payload" key, which is where the lazy payload property
         * looks for it.
         */
        fun instantiate(payload: MyBetsPayload): MyBetsFragment = MyBetsFragment().apply {
            arguments = Bundle().apply { putParcelable("payload", payload) }
        }
    }

}
