/*
 * Renders the navigation drawer: it inflates the layout, binds the header, settings, ident status,
 * restriction and menu views, and sends their clicks to the view model or the router. In setupUi
 * it observes the view model's LiveData streams, and each one redraws its own part of the drawer:
 * the menu, the header, the settings tint, the ident status and the restriction widget. Menu
 * models built by DrawerFragmentUpdateDrawerMenuClosure call back into the internal click
 * handlers. Every lateinit view and drawerUiHelper is assigned in createUi, so any code that reads
 * them before createUi has run throws UninitializedPropertyAccessException.
 */
package com.meldalor.drawer.ui.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.android.extension.blendWith
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.increaseHitRect
import com.meldalor.android.extension.ui.visible
import com.meldalor.android.resource.ColorVO
import com.meldalor.appupdate.domain.data.AppUpdateDTO
import com.meldalor.appupdate.ui.view.util.AppUpdateViewUtil
import com.meldalor.betting.domain.usecase.betsell.IBetSellUC
import com.meldalor.betting.ui.data.BetSellSettingsPayload
import com.meldalor.bonuses.ui.data.BonusesPayload
import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.cart.ui.view.internal.CartPage
import com.meldalor.core.ui.theme.IThemeManager
import com.meldalor.core.ui.view.contract.IDrawerHostView
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.widget.itemdecorator.HorizontalDividerItemDecoration
import com.meldalor.drawer.ui.data.DrawerMenuState
import com.meldalor.drawer.ui.holder.DrawerLoyaltyMenuItemVO
import com.meldalor.drawer.ui.holder.DrawerSimpleItemVO
import com.meldalor.drawer.ui.internal.DrawerFragmentUtil
import com.meldalor.drawer.ui.internal.DrawerUiHelper
import com.meldalor.drawer.ui.viewmodel.IDrawerViewModel
import com.meldalor.drawer.ui.vo.DrawerMenuItemType
import com.meldalor.drawer.ui.widget.AuthorizedHeaderBottomWidget
import com.meldalor.drawer.ui.widget.AuthorizedHeaderTopWidget
import com.meldalor.drawer.ui.widget.UnauthorizedHeaderBottomWidget
import com.meldalor.drawer.ui.widget.UnauthorizedHeaderTopWidget
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.navigation.ui.drawer.contract.DrawerItemDescriptionConsumer
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.signup.ui.data.SignUpPayload
import com.meldalor.restriction.domain.model.VerificationStatus
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.restriction.ui.widget.IdentStatusWidget
import com.meldalor.restriction.ui.widget.RestrictionWidget
import com.meldalor.signin.ui.data.SignInPayload
import java.io.File
import javax.inject.Inject

class DrawerFragment : BaseFragment<IDrawerViewModel>(), DrawerItemDescriptionConsumer {

    /**
     * drawerHostView closes the drawer in openScreen, in logout, for restriction events and when
     * the ident status widget is clicked; it is also handed to DrawerUiHelper.
     */
    @Inject lateinit var drawerHostView: IDrawerHostView
    @Inject lateinit var betSellUC: IBetSellUC
    @Inject lateinit var identBackOfficeDataSource: IIdentBackOfficeDataSource
    @Inject lateinit var themeManager: IThemeManager
    @Inject lateinit var restrictionNavigationHandler: IRestrictionNavigationHandler

    /**
     * These views are internal, not private, so other code in the module can read them; they are
     * assigned only by the findViewById lookups in createUi.
     */
    internal lateinit var settingsIv: ImageView
    internal lateinit var unauthorizedHeaderTopWidget: UnauthorizedHeaderTopWidget
    internal lateinit var unauthorizedHeaderBottomWidget: UnauthorizedHeaderBottomWidget
    internal lateinit var authorizedHeaderTopWidget: AuthorizedHeaderTopWidget
    internal lateinit var authorizedHeaderBottomWidget: AuthorizedHeaderBottomWidget
    internal lateinit var identStatusWidget: IdentStatusWidget
    internal lateinit var restrictionWidget: RestrictionWidget
    internal lateinit var recyclerView: EpoxyRecyclerView
    /**
     * Built at the end of createUi from drawerHostView and the router; it is used only to show the
     * bet sell settings dialog.
     */
    private lateinit var drawerUiHelper: DrawerUiHelper

    /**
     * Holds the last menu type that was rendered, so updateDrawerMenu can tell whether a new state
     * switches menus. It starts as PRIMARY, so a first state of type PRIMARY counts as unchanged.
     */
    private var currentMenuType: DrawerMenuState.MenuType = DrawerMenuState.MenuType.PRIMARY

    override fun getDefaultScreenFrameSpec(): ScreenFrameSpec = ScreenFrameSpec(true, false)

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the view is returned and the container attaches it.
        val view = inflater.inflate(
            com.meldalor.R.layout.f_drawer,
            container,
            false
        )

        settingsIv = view.findViewById(com.meldalor.R.id.settings_iv)
        unauthorizedHeaderTopWidget = view.findViewById(com.meldalor.R.id.unauthorized_header_top)
        unauthorizedHeaderBottomWidget = view.findViewById(com.meldalor.R.id.unauthorized_header_bottom)
        identStatusWidget = view.findViewById(com.meldalor.R.id.ident_status_widget)
        authorizedHeaderTopWidget = view.findViewById(com.meldalor.R.id.auth_header_top)
        authorizedHeaderBottomWidget = view.findViewById(com.meldalor.R.id.auth_header_bottom)
        restrictionWidget = view.findViewById(com.meldalor.R.id.restriction_widget)
        recyclerView = view.findViewById(com.meldalor.R.id.recycler_view)

        // These init calls set listeners on the views, so they must follow the lookups above.
        initSettingsWidget()
        initIdentStatusWidget()
        initRestrictionWidget()
        initHeader()
        initRecycler()

        // Created here so it exists before any menu item click can reach onDrawerItemClick.
        drawerUiHelper = DrawerUiHelper(drawerHostView, router)

        return view
    }

    private fun initSettingsWidget() {
        settingsIv.setOnClickListener {
            viewModel.toggleSettings()
        }
    }

    private fun initIdentStatusWidget() {
        // The header's ident status click does not close the drawer, unlike the standalone
        // identStatusWidget click below.
        authorizedHeaderTopWidget.setOnIdentStatusClickListener {
            viewModel.openIdentLevelDescription()
        }

        identStatusWidget.setOnClickListener {
            drawerHostView.closeDrawer()
            viewModel.openIdentLevelDescription()
        }
    }

    private fun initRestrictionWidget() {
        // Each restriction UI event closes the drawer first and then goes to the view model.
        restrictionWidget.setInternalRestrictionUiEventCallback { event ->
            drawerHostView.closeDrawer()
            viewModel.handleRestrictionEvent(event)
        }
    }

    private fun initHeader() {
        unauthorizedHeaderBottomWidget.setOnSignInClickListener {
            // These header actions use the default forceAsPrimaryRoot = false; only the bonus info
            // click passes true.
            openScreen(SignInPayload())
        }

        unauthorizedHeaderBottomWidget.setOnSignUpClickListener {
            openScreen(SignUpPayload())
        }

        authorizedHeaderBottomWidget.setOnDepositClickListener {
            openScreen(PaymentPayload.deposit())
        }

        authorizedHeaderBottomWidget.setOnWithdrawalClickListener {
            openScreen(PaymentPayload.withdrawal())
        }

        authorizedHeaderBottomWidget.setOnBonusInfoClickListener {
            openScreen(BonusesPayload(), true)
        }

        authorizedHeaderBottomWidget.setOnInGameClickListener {
            openScreen(CartPayload(CartPage.CouponHistory))
        }
    }

    private fun initRecycler() {
        // With no item animator, model rebuilds skip change animations; setHasFixedSize tells
        // RecyclerView that adapter changes do not alter its own size.
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)

        val dividerBuilder = HorizontalDividerItemDecoration.Builder(requireContext())

        // The divider is a 1dp by 1dp drawable. Its colour is color_100 blended with
        // color_500_a20, both resolved from the current theme when the recycler is set up.
        val divider = GradientDrawable()
        divider.setSize(
            requireContext().dip(1),
            requireContext().dip(1)
        )
        divider.setColor(
            ColorVO.Attribute(com.meldalor.R.attr.color_100)
                .get(requireContext())
                .blendWith(
                    ColorVO.Attribute(com.meldalor.R.attr.color_500_a20)
                        .get(requireContext())
                )
        )

        // showLastDivider also draws a divider under the final item.
        recyclerView.addItemDecoration(
            dividerBuilder
                .drawable(divider)
                .showLastDivider()
                .build()
        )
    }

    override fun onResume() {
        super.onResume()
        // Enlarges the settings icon's touch area inside its parent by 24, measured in whatever
        // unit the extension uses; this runs again on every resume.
        settingsIv.increaseHitRect(24, settingsIv.parent as ViewGroup)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Each new menu state goes to updateDrawerMenu, which rebuilds the Epoxy models.
        viewModel.getDrawerMenuState()
            .observe(viewLifecycleOwner, Observer(::updateDrawerMenu))

        // DrawerFragmentUtil gets all four header widgets so it can choose between the authorized
        // and unauthorized headers for the given state.
        viewModel.getHeaderState()
            .observe(viewLifecycleOwner, Observer { headerState ->
                DrawerFragmentUtil.updateHeaderState(
                    headerState,
                    unauthorizedHeaderTopWidget,
                    unauthorizedHeaderBottomWidget,
                    authorizedHeaderTopWidget,
                    authorizedHeaderBottomWidget
                )
            })

        // The settings icon is tinted color_blue while settings are shown and color_500 otherwise.
        viewModel.getAreSettingsShown()
            .observe(viewLifecycleOwner, Observer { areSettingsShown ->
                if (areSettingsShown) {
                    settingsIv.setColorFilter(
                        ColorVO.Attribute(com.meldalor.R.attr.color_blue)
                            .get(requireContext())
                    )
                } else {
                    settingsIv.setColorFilter(
                        ColorVO.Attribute(com.meldalor.R.attr.color_500)
                            .get(requireContext())
                    )
                }
            })

        viewModel.getVerificationStatus().observe(viewLifecycleOwner, Observer {
            // An empty optional becomes null. Null and BasicFull both hide the widget, so only
            // lower levels can show it.
            val verificationStatus = it.toNullable()

            if (verificationStatus == null || verificationStatus == VerificationStatus.BasicFull) {
                identStatusWidget.gone()
            } else {
                // Maps the restriction model's status onto the ident level type, for example
                // PartialSimple(hasPassportData = true) becomes IdentLevel.PartialSimple(true).
                val level = when (verificationStatus) {
                    VerificationStatus.None -> IdentLevel.None
                    is VerificationStatus.PartialSimple -> IdentLevel.PartialSimple(
                        verificationStatus.hasPassportData
                    )
                    VerificationStatus.MediumRemote -> IdentLevel.MediumRemote
                    VerificationStatus.BasicFull -> IdentLevel.BasicFull
                }

                // A level without a back-office description hides the widget, even though the user
                // is not fully verified.
                val description = identBackOfficeDataSource.getIdentLevelDescription(level)
                if (description == null) {
                    identStatusWidget.gone()
                } else {
                    identStatusWidget.acceptDescription(description)
                    identStatusWidget.visible()
                }
            }
        })

        viewModel.getRestrictionState().observe(viewLifecycleOwner, Observer {
            val restriction = it.toNullable()

            if (restriction == null) {
                // An empty restriction hides the widget; otherwise the widget is made visible and
                // then given the new state.
                restrictionWidget.visible(false)
            } else {
                restrictionWidget.visible(true)
                restrictionWidget.acceptState(restriction)
            }
        })

        viewModel.getRestrictionNavigationEvent()
            .observe(viewLifecycleOwner, Observer {
                // Navigation for restriction events is done by the handler, using this fragment's
                // role and router.
                restrictionNavigationHandler.performNavigation(
                    this@DrawerFragment.role,
                    it,
                    router
                )
            })
    }

    private fun updateDrawerMenu(drawerMenuState: DrawerMenuState) {
        // For example, if the current type is PRIMARY and a state of another type arrives, the
        // flag is true and the new type is stored, so the next state of that same type yields
        // false.
        val menuTypeChanged = currentMenuType != drawerMenuState.type
        currentMenuType = drawerMenuState.type
        // The closure gets this fragment, the change flag and the state, and produces the Epoxy
        // models for this build.
        recyclerView.withModels(DrawerFragmentUpdateDrawerMenuClosure(this, menuTypeChanged, drawerMenuState))
    }

    internal fun onDrawerItemClick(item: DrawerSimpleItemVO) {
        // payload is a function, so the router arguments are created fresh on each click.
        val routerArgs = item.payload.invoke()

        // This path neither closes the drawer nor navigates. The dialog starts from betSellUC's
        // current option and sends the chosen option to the view model.
        if (routerArgs is BetSellSettingsPayload) {
            // Bet sell settings are shown as a dialog instead of a separate screen
            drawerUiHelper.showBetSellSettingsDialog(betSellUC.actualBetSellChangeOption, { newOption ->
                viewModel.setNewBetSellChangeOption(newOption)
            })
        } else {
            // Items of PRIMARY type open as a primary root; all other types open normally.
            openScreen(routerArgs, forceAsPrimaryRoot = item.itemType == DrawerMenuItemType.PRIMARY)
        }
    }

    internal fun onDrawerLoyaltyMenuItemClick(item: DrawerLoyaltyMenuItemVO) {
        // The promo is marked as read before navigating. Loyalty items always open as a primary
        // root.
        viewModel.markPromoAsRead(item.promoId)

        openScreen(item.payload, forceAsPrimaryRoot = true)
    }

    internal fun onDrawerThemeItemClicked(themeId: String) {
        // The theme is applied to the hosting activity; the drawer is not closed here.
        themeManager.setTheme(requireActivity(), themeId)
    }

    internal fun onLogoutClick() {
        // The drawer closes before the view model handles logout.
        drawerHostView.closeDrawer()
        viewModel.logout()
    }

    private fun openScreen(
        payload: BaseScreenPayload?,
        forceAsPrimaryRoot: Boolean = false
    ) {
        // The drawer closes even when payload is null, in which case nothing is opened.
        drawerHostView.closeDrawer()

        if (payload != null) {
            if (forceAsPrimaryRoot) {
                // Passing DrawerFragmentOpenScreenClosure to the router is what makes the screen
                // open as a primary root; without it the router's default opening is used.
                router.openScreen(payload, DrawerFragmentOpenScreenClosure)
            } else {
                router.openScreen(payload)
            }
        }
    }

    internal fun onWifiToggleChangeListener(isEnabled: Boolean) {
        // The Wi-Fi auto-download setting change is handed to AppUpdateViewUtil together with the
        // hosting activity and the view model.
        AppUpdateViewUtil.handleOutgoingAutomaticDownloadOverWifiSettingChange(isEnabled, requireActivity(), viewModel)
    }

    internal fun onDownloadClickListener(dto: AppUpdateDTO) {
        // The download is started through the view model, with the hosting activity passed in.
        viewModel.downloadAppUpdate(
            requireActivity(),
            dto,
            false
        )
    }

    internal fun onInstallClickListener(apk: File) {
        // Installing the downloaded APK is delegated to AppUpdateViewUtil with the hosting
        // activity.
        AppUpdateViewUtil.handleUpdateInstall(requireActivity(), apk)
    }

    override fun acceptPolicy(policy: DrawerMenuItemPolicy) {
        // As a DrawerItemDescriptionConsumer, this fragment receives menu item policies and passes
        // each one to the view model, which controls the menu state.
        viewModel.onNewPolicy(policy)
    }
}
