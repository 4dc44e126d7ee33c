/*
 * Builds the app's navigation drawer and keeps its header, menu items and settings panels in step
 * with session, authorization and worker data. setupUi looks up every view and registers each menu
 * item in the items map together with its click action; items whose action is noAction are hidden
 * by updateContent. Two BehaviorRelays (settings shown, drawer state type) are combined with
 * authorizationStatus in setupObservers, and each combined value decides whether the main
 * categories, the toto categories or one of the settings containers is shown. The view fields are
 * lateinit and are assigned only in setupUi, so the observers, the settings methods and the
 * property setters must not run before it.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.DrawerState
import com.meldalor.R
import com.meldalor.data.dto.HistoryFilterDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.DrawerEventVO
import com.meldalor.data.vo.FundsVO
import com.meldalor.data.vo.HeaderStateVO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.contract.IWorkerView
import com.meldalor.ui.view.custom.view.AbstractDrawerMenuItem
import com.meldalor.ui.view.custom.view.ArrowSwitcher
import com.meldalor.ui.view.custom.view.CartDrawerMenuItem
import com.meldalor.ui.view.custom.view.DrawerAppSwitcher
import com.meldalor.ui.view.custom.view.DrawerMenuItem
import com.meldalor.ui.view.custom.view.FavouritesDrawerMenuItem
import com.meldalor.ui.view.custom.view.VerificationNoticeView
import com.meldalor.ui.viewmodel.contract.IDrawerViewModel
import com.solrerix.ui.core.common.ext.applicationVersionCode
import com.solrerix.ui.core.common.ext.applicationVersionName
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.visible
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.android.synthetic.main.f_drawer.*
import org.jetbrains.anko.childrenSequence

/**
 * Drawer screen that takes its navigation and worker collaborators from the hosting activity,
 * which has to implement both INavigatorView and IWorkerView.
 */
class DrawerFragment : BaseVerificationFragment<IDrawerViewModel>(),
    INavigatorView.Child, IWorkerView.Child {

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var appFeatures: AppFeatures

    companion object {

        /**
         * Bundle key under which the last observed authorization flag survives recreation.
         */
        private const val EXTRA_LAST_AUTHORIZED = "lastAuthorized"
    }

    /**
     * Resolved on each access: a null baseActivity throws NullPointerException, and an activity
     * that does not implement INavigatorView throws ClassCastException naming the actual class.
     */
    override val navigatorView: INavigatorView
        get() {
            val baseActivity = baseActivity
                ?: throw NullPointerException("\"" + INavigatorView::class.java.canonicalName + " expected but was \"null\"")
            return baseActivity as? INavigatorView
                ?: throw ClassCastException(INavigatorView::class.java.canonicalName + " expected but was " + baseActivity.javaClass.canonicalName)
        }

    /**
     * Same resolution as navigatorView, checked against IWorkerView instead.
     */
    override val workerView: IWorkerView
        get() {
            val baseActivity = baseActivity
                ?: throw NullPointerException("\"" + IWorkerView::class.java.canonicalName + " expected but was \"null\"")
            return baseActivity as? IWorkerView
                ?: throw ClassCastException(IWorkerView::class.java.canonicalName + " expected but was " + baseActivity.javaClass.canonicalName)
        }

    /**
     * Three-field snapshot of the inputs that decide which drawer section is shown.
     */
    internal data class MenuState(
            val drawerType: DrawerState.Type,
            val settingsShown: Boolean,
            val isAuthorized: Boolean
    )

    internal lateinit var mainIconIv: ImageView
    /**
     * Stays null until the first Authorized session is handled, so until then updateState changes
     * no icon.
     */
    internal var iconIv: ImageView? = null

    override val verificationStateView: VerificationNoticeView?
        get() = f_drawer_verification_notice

    private lateinit var totoItem: DrawerMenuItem
    private lateinit var supportItem: DrawerMenuItem
    private lateinit var liveItem: DrawerMenuItem
    private lateinit var upcomingItem: DrawerMenuItem
    internal lateinit var couponItem: CartDrawerMenuItem
    private lateinit var fincancesItem: DrawerMenuItem
    private lateinit var debugSettings: DrawerMenuItem
    internal lateinit var favoritesItem: FavouritesDrawerMenuItem
    private lateinit var statsItem: DrawerMenuItem
    private lateinit var rulesItem: DrawerMenuItem
    private lateinit var newsItem: DrawerMenuItem
    private lateinit var resultsItem: DrawerMenuItem
    private lateinit var feedbackItem: DrawerMenuItem
    internal lateinit var drawerAppSwitcherUnauthorized: DrawerAppSwitcher
    internal lateinit var drawerAppSwitcher: DrawerAppSwitcher

    private lateinit var appVersionTv: TextView
    private lateinit var authorisationTv: TextView
    private lateinit var registrationTv: TextView
    private lateinit var logoutTv: TextView

    internal lateinit var headerAuthorizedLl: LinearLayout
    internal lateinit var headerNotAuthorizedLl: LinearLayout
    private lateinit var freebetsInfo: LinearLayout
    private lateinit var inGameInfo: LinearLayout
    private lateinit var clientInfo: LinearLayout
    private lateinit var clientNameTv: TextView
    private lateinit var clientAccountNumber: TextView
    private lateinit var accountArrow: ArrowSwitcher
    private lateinit var arrowLogin: ArrowSwitcher
    private lateinit var freebetsTv: TextView
    private lateinit var amountInGameTv: TextView
    internal lateinit var balanceTv: TextView
    private lateinit var authorizedDataContainer: ViewGroup

    private lateinit var settingsAuthorizedContainer: View

    internal lateinit var settingsNonAuthorizedContainer: View

    internal lateinit var mainCategoriesLl: View

    private lateinit var totoCategoriesLl: View

    internal var currentAppSwitcher: DrawerAppSwitcher? = null

    private val passwordResetTv: TextView
        get() = f_drawer_password_reset

    private val appBlockingCodeTv: TextView
        get() = f_drawer_app_blocking_code

    private val emailContainer: LinearLayout
        get() = f_drawer_email_container

    private val email: TextView
        get() = f_drawer_email

    private val phoneContainer: LinearLayout
        get() = f_drawer_phone_container

    private val phone: TextView
        get() = f_drawer_phone

    private lateinit var addressesItem: DrawerMenuItem
    private lateinit var contestItem: DrawerMenuItem
    private lateinit var questsItem: DrawerMenuItem

    /**
     * One entry per item type, holding the menu view and its current action; registering a type
     * again replaces the earlier entry, and an action equal to noAction hides the view.
     */
    private val items: MutableMap<INavigatorView.Item, Pair<AbstractDrawerMenuItem, () -> Unit>> = hashMapOf()

    /**
     * Tracked so that setSelectedItem can remove the highlight from the previously chosen entry.
     */
    internal var selectedItem: INavigatorView.Item? = null

    private var drawerState: HeaderStateVO? = null
    /**
     * Null until the first authorization status is seen; this is how authorizedChanges tells the
     * initial value apart from a real sign-in or sign-out.
     */
    private var lastAuthorized: Boolean? = null
    /**
     * Shared sentinel action. updateContent compares actions by reference against this exact
     * object, so a lambda that does nothing is not treated as hidden.
     */
    val noAction: () -> Unit = DrawerFragmentNoActionClosure
    internal var appSwitcherItems: MutableList<DrawerAppSwitcher.DrawerAppSwitcherItem>? = null
    /**
     * Holds false from the start, so menuState can emit without waiting for the user to open
     * settings.
     */
    private val settingsShownRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts at NORMAL and is replayed to every subscriber, so the main categories are the default
     * section.
     */
    internal val drawerStateTypeRelay = BehaviorRelay.createDefault(DrawerState.Type.NORMAL)

    val settingsShown: Observable<Boolean>
        get() = settingsShownRelay

    val drawerStateType: Observable<DrawerState.Type>
        get() = drawerStateTypeRelay

    /**
     * Inflated without a parent; setupUi does the view lookups.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_drawer, null)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // Restores the flag written by onSaveInstanceState; with no saved state the field stays
        // null.
        savedInstanceState?.let {
            lastAuthorized = it.getBoolean(EXTRA_LAST_AUTHORIZED)
        }
        mainCategoriesLl = view.findViewById(R.id.f_drawer_main_set_ll)
        totoCategoriesLl = view.findViewById(R.id.f_drawer_extra_set_toto_ll)
        settingsAuthorizedContainer = view.findViewById(R.id.f_drawer_settings_authorized)
        settingsNonAuthorizedContainer = view.findViewById(R.id.f_drawer_settings_non_authorized)
        liveItem = view.findViewById(R.id.f_drawer_live)
        upcomingItem = view.findViewById(R.id.f_drawer_line)
        totoItem = view.findViewById(R.id.f_drawer_superexpress)
        couponItem = view.findViewById(R.id.f_drawer_coupon)
        fincancesItem = view.findViewById(R.id.f_drawer_finances)
        favoritesItem = view.findViewById(R.id.f_drawer_fav)
        resultsItem = view.findViewById(R.id.f_drawer_results)
        debugSettings = view.findViewById(R.id.f_drawer_debug_settings)
        statsItem = view.findViewById(R.id.f_drawer_stats)
        supportItem = view.findViewById(R.id.f_drawer_support)
        questsItem = view.findViewById(R.id.f_drawer_sales)
        newsItem = view.findViewById(R.id.f_drawer_news)
        feedbackItem = view.findViewById(R.id.f_drawer_feedback)
        rulesItem = view.findViewById(R.id.f_drawer_rules)
        addressesItem = view.findViewById(R.id.f_drawer_addresses)
        contestItem = view.findViewById(R.id.f_drawer_contest)
        appVersionTv = view.findViewById(R.id.f_drawer_version)
        // The version label shows the version name and version code from the application context.
        appVersionTv.text = getString(R.string.drawer_app_version, applicationVersionName(appVersionTv.context), applicationVersionCode(appVersionTv.context))
        authorisationTv = view.findViewById(R.id.f_drawer_authorisation)
        registrationTv = view.findViewById(R.id.f_drawer_registration)
        logoutTv = view.findViewById(R.id.f_drawer_logout)

        setOnDrawerItemClickListener(liveItem, INavigatorView.Item.LIVE) {
            navigatorView.showLineDisciplines(LineType.LIVE)
        }

        setOnDrawerItemClickListener(upcomingItem, INavigatorView.Item.UPCOMING) {
            navigatorView.showLineDisciplines(LineType.UPCOMING)
        }
        // When the superexpress feature is disabled the item gets noAction and is therefore hidden
        // by updateContent.
        setOnDrawerItemClickListener(totoItem, INavigatorView.Item.SUPEREXPRESS, if (appFeatures.superexpress.isEnabled) {
            {
                navigatorView.showSuperexpress()
            }
        } else {
            noAction
        })
        if (appFeatures.contest.isEnabled) {
            setOnDrawerItemClickListener(contestItem, INavigatorView.Item.CONTEST) {
                navigatorView.showContest()
            }
        } else {
            setOnDrawerItemClickListener(contestItem, INavigatorView.Item.CONTEST, noAction)
        }

        // Support and profile are registered as hidden here; updateContent(state, settingsShown,
        // isAuthorized) gives them real actions once menuState emits.
        setOnDrawerItemClickListener(supportItem, INavigatorView.Item.SUPPORT, noAction)

        setOnDrawerItemClickListener(fincancesItem, INavigatorView.Item.PROFILE, noAction)
        setOnDrawerItemClickListener(couponItem, INavigatorView.Item.CART) {
            navigatorView.showCart()
        }

        setOnDrawerItemClickListener(debugSettings, INavigatorView.Item.DEBUG_SETTINGS, noAction)

        setOnDrawerItemClickListener(favoritesItem, INavigatorView.Item.FAV) {
            navigatorView.showFavorites()
        }

        setOnDrawerItemClickListener(statsItem, INavigatorView.Item.STATS) {
            navigatorView.showStatistics(isMainScreen = true)
        }

        setOnDrawerItemClickListener(rulesItem, INavigatorView.Item.RULES) {
            navigatorView.showRules(isMainScreen = true)
        }

        setOnDrawerItemClickListener(resultsItem, INavigatorView.Item.RESULTS) {
            navigatorView.showResults()
        }

        setOnDrawerItemClickListener(feedbackItem, INavigatorView.Item.FEEDBACK) {
            navigatorView.showFeedbackForm()
        }

        setOnDrawerItemClickListener(newsItem, INavigatorView.Item.NEWS, noAction)
        setOnDrawerItemClickListener(questsItem, INavigatorView.Item.SALES, noAction)

        // Made visible before registration; updateContent can still hide it when Google Play
        // Services are unavailable.
        addressesItem.visible()
        setOnDrawerItemClickListener(addressesItem, INavigatorView.Item.ADDRESSES) {
            navigatorView.showClubs()
        }

        authorisationTv.setOnClickListener {
            navigatorView.showSignInForm()
        }

        registrationTv.setOnClickListener {
            navigatorView.showSignUpMethod()
        }

        logoutTv.setOnClickListener {
            viewModel.logout()
        }

        passwordResetTv.setOnClickListener {
            navigatorView.showPasswordReset()
        }

        appBlockingCodeTv.setOnClickListener(DrawerFragmentSetupUiClosure23(this))

        emailContainer.setOnClickListener {
            navigatorView.showEmailChange()
        }

        phoneContainer.setOnClickListener {
            navigatorView.showPhoneChange()
        }

        headerAuthorizedLl = view.findViewById(R.id.v_drawer_header_authorized)
        headerNotAuthorizedLl = view.findViewById(R.id.v_drawer_header_not_authorized)
        authorizedDataContainer = view.findViewById(R.id.v_drawer_header_data_container)
        freebetsTv = view.findViewById(R.id.v_drawer_header_freebets)
        balanceTv = view.findViewById(R.id.v_drawer_header_balance)
        amountInGameTv = view.findViewById(R.id.v_drawer_header_amount_in_game)
        mainIconIv = view.findViewById(R.id.v_drawer_header_main_icon)
        drawerAppSwitcher = view.findViewById(R.id.v_drawer_header_app_switcher)
        drawerAppSwitcherUnauthorized = view.findViewById(R.id.v_drawer_header_app_switcher_not_authorized)
        freebetsInfo = view.findViewById(R.id.v_drawer_header_freebets_info)
        inGameInfo = view.findViewById(R.id.v_drawer_header_in_game)
        clientInfo = view.findViewById(R.id.v_drawer_header_client_info)
        clientNameTv = view.findViewById(R.id.v_drawer_header_client_name)
        clientAccountNumber = view.findViewById(R.id.v_drawer_header_account_number)
        arrowLogin = view.findViewById(R.id.v_drawer_header_arrow_login)
        accountArrow = view.findViewById(R.id.v_drawer_header_arrow_account)
        balanceTv.setOnClickListener {
            viewModel.eventRelay.accept(DrawerEventVO.Payment())
        }
        mainIconIv.setOnClickListener {
            navigatorView.showProfile()
        }
        headerNotAuthorizedLl.setOnClickListener {
            toggleSettings()
        }
        authorizedDataContainer.setOnClickListener {
            toggleSettings()
        }
        // When switcher entries are already set, the first entry is taken as the default drawer
        // state; first() throws on an empty list.
        appSwitcherItems?.let { updateState(it.first()) }
        // Applies the visibility implied by the registrations above, e.g. support, profile, news,
        // sales and debug settings start hidden because they all hold noAction at this point.
        updateContent()
    }

    /**
     * Shows the client details instead of the in-game and freebet rows, and publishes the arrow
     * state so that menuState switches the body to a settings container.
     */
    fun openSettings() {
        clientInfo.visible()
        inGameInfo.gone()
        freebetsInfo.gone()
        accountArrow.isChecked = true
        arrowLogin.isChecked = true
        settingsShownRelay.accept(accountArrow.isChecked)
    }

    /**
     * Reverse of openSettings; publishing false makes menuState bring back the category lists.
     */
    fun closeSettings() {
        clientInfo.gone()
        inGameInfo.visible()
        freebetsInfo.visible()
        accountArrow.isChecked = false
        arrowLogin.isChecked = false
        settingsShownRelay.accept(accountArrow.isChecked)
    }

    /**
     * The account arrow's checked state is the single source of truth for whether settings are
     * open.
     */
    fun toggleSettings() {
        if (accountArrow.isChecked) {
            closeSettings()
        } else {
            openSettings()
        }
    }

    /**
     * Fills the signed-in header and wires the freebet and in-game rows to events that eventRelay
     * turns into navigation.
     */
    private fun populateAuthorizedHeader(sessionInfoVO: SessionInfoVO.Authorized) {
        clientNameTv.text = sessionInfoVO.clientName
        clientAccountNumber.text = sessionInfoVO.clientCode.toString()
        freebetsInfo.setOnClickListener {
            viewModel.eventRelay.accept(DrawerEventVO.FreeBetsClick())
        }
        inGameInfo.setOnClickListener {
            viewModel.eventRelay.accept(DrawerEventVO.InGameFundsClick())
        }
        // Keeps the balance label following every balance emission, formatted as a balance.
        viewModel.balance.reactOnUi {
            balanceTv.text = currencyFormatter.balanceFormat(it)
        }
    }

    /**
     * Does nothing while appSwitcherItems is still null.
     */
    internal fun initializeAppSwitcher(appSwitcher: DrawerAppSwitcher) {
        appSwitcherItems?.let { appSwitcher.setItems(it) }
    }

    /* updates header and icon according to the current state of drawer */
    internal fun updateState(item: DrawerAppSwitcher.DrawerAppSwitcherItem) {
        // Remembers the header state of the chosen entry and shows its icon in iconIv when that
        // view has been set.
        drawerState = item.drawerState.headerState
        drawerState?.let {
            iconIv?.setImageDrawable(ContextCompat.getDrawable(baseActivity!!, it.iconResId))
        }
        // Marks every entry visible except the one whose type matches the chosen state, so the
        // switcher offers only the other states; e.g. choosing NORMAL out of NORMAL and
        // SUPEREXPRESS leaves only SUPEREXPRESS visible. Entries are changed in place and then
        // copied into a new list.
        appSwitcherItems = appSwitcherItems?.onEach {
            it.isVisible = it.drawerState.type != item.drawerState.type
        }?.toMutableList()
        // Pushes the refreshed entries to whichever switcher the current session type made active.
        appSwitcherItems?.let { currentAppSwitcher?.setItems(it) }
    }

    /*
    hides not relevant menu items, and also hides empty blocks
     */
    private fun updateContent() {
        // Items with the noAction sentinel become gone and every other registered item becomes
        // visible.
        items.keys.forEach { type ->
            items[type]?.let {
                if (it.second == noAction) {
                    it.first.gone()
                } else {
                    it.first.visible()
                }
            }
        }

        // Each block collapses when none of its children is visible, so no empty section remains
        // after items were hidden.
        f_drawer_main_set_block1.adjustVisibilityToChildren()
        f_drawer_main_set_block2.adjustVisibilityToChildren()
        f_drawer_main_set_block3.adjustVisibilityToChildren()
        f_drawer_main_set_block4.adjustVisibilityToChildren()
        f_drawer_main_set_block5.adjustVisibilityToChildren()
        // Addresses are hidden whenever Play Services are not ready.
        if (!isServicesAvailable()) {
            addressesItem.gone()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Opens a requested game in a web view with its own title; the when needs no else because
        // it covers every subtype of GameDTO.
        viewModel.pendingUrl.reactOnUi { game ->
            val title = when (game) {
                is IDrawerViewModel.GameDTO.Casino -> R.string.title_casino
                is IDrawerViewModel.GameDTO.VirtualGames -> R.string.title_virtual_games
                is IDrawerViewModel.GameDTO.TvGames -> R.string.title_tv_games
            }

            // History is cleared, and the target navigator item carries no type.
            navigatorView.showWebView(
                    game.url,
                    baseActivity.getString(title),
                    shouldClearHistory = true,
                    targetNavigatorItem = NavigatorItemVO(null)
            )
        }

        // Emits only after both verification status and session info have produced a value, then
        // again on each change of either.
        val verificationNoticeState = Observable.combineLatest(
                viewModel.verificationStatus,
                viewModel.sessionInfoRelay,
                DrawerFragmentSetupObserversClosure2
        )

        verificationNoticeState.reactOnUi({ shouldShowVerificationNotice ->
            verificationStateView?.let { view ->
                if (shouldShowVerificationNotice) {
                    view.visible()
                } else {
                    view.gone()
                }
            }
        }, DrawerFragmentSetupObserversClosure4)
        // Switches the header between signed-out and signed-in layouts and records which app
        // switcher is active for updateState.
        viewModel.sessionInfoRelay.reactOnUi {
            when(it) {
                is SessionInfoVO.NonAuthorized -> {
                    headerNotAuthorizedLl.visible()
                    headerAuthorizedLl.gone()
                    drawerAppSwitcher.gone()
                    currentAppSwitcher = drawerAppSwitcherUnauthorized
                }
                is SessionInfoVO.Authorized -> {
                    // A gone authorized header means the drawer is just entering the signed-in
                    // state, so it is reset to the first switcher entry.
                    if (headerAuthorizedLl.visibility == View.GONE) appSwitcherItems?.let {
                        updateState(it.first())
                        val defaultType = it.first().drawerState.type
                        // The type is pushed only when it differs, which avoids recomputing
                        // menuState with an unchanged value.
                        if (drawerStateTypeRelay.value != defaultType) drawerStateTypeRelay.accept(defaultType)
                    }
                    headerNotAuthorizedLl.gone()
                    headerAuthorizedLl.visible()
                    populateAuthorizedHeader(it)
                    iconIv = mainIconIv
                    drawerAppSwitcherUnauthorized.gone()
                    drawerAppSwitcher.visible()
                    currentAppSwitcher = drawerAppSwitcher
                }
            }
        }
        // Every navigation change closes the drawer and moves the highlight to the matching item.
        navigatorView.itemObservable.react({
            setSelectedItem(it.type)
        })
        workerView.workerViewModel.freeBetsAmount.reactOnUi {
            // Goes through the property setter, which also updates the freebets label.
            freebetsAmount = it
        }

        workerView.workerViewModel.cartCounters.reactOnUi {
            couponItem.cartCounters = it
        }

        workerView.workerViewModel.ingameFunds.reactOnUi {
            // Goes through the property setter; a null value leaves the in-game label as it was.
            ingameFunds = it
        }

        workerView.workerViewModel.favoritesCounterVO.reactOnUi {
            favoritesItem.favouritesCounter = it
        }

        // Passes on only values that differ from the stored flag, so repeated statuses do nothing.
        val authorizedChanges = viewModel.authorizationStatus
                .filter(DrawerFragmentSetupObserversClosure11)
                .map(DrawerFragmentSetupObserversClosure12)
                .filter { lastAuthorized != it }

        authorizedChanges.reactOnUi {
            // The first value arrives while lastAuthorized is still null, so it is only recorded;
            // e.g. null then true records true, and a later false closes settings, closes the
            // drawer and opens LIVE.
            val authorizedChanged = lastAuthorized != null

            lastAuthorized = it

            if (authorizedChanged) {
                // Close settings after sign in/sign out actions
                closeSettings()
                // Navigate to LIVE discipilines after sign out
                if (!it) {
                    with(navigatorView) {
                        closeDrawer()
                        showLineDisciplines(LineType.LIVE)
                    }
                }
            }
        }

        // Email and phone rows appear only when the profile has a value for them; the phone number
        // is formatted before display.
        viewModel.profileDetails.reactOnUi { details ->
            email.apply {
                details.email?.let {
                    visible()
                    text = it
                } ?: gone()
            }

            phone.apply {
                details.phone?.let {
                    visible()
                    text = PhoneNumberUtils.formatNumber(it)
                } ?: gone()
            }
        }

        // Closes the settings panel each time an authorization value passes the comparer and the
        // filter defined here.
        val distinctAuthorization = viewModel.authorizationStatus
                .distinctUntilChanged(DrawerFragmentSetupObserversClosure16)
                .filter(DrawerFragmentSetupObserversClosure17)

        distinctAuthorization.reactOnUi {
            closeSettings()
        }

        // Both relays already hold values, so this emits as soon as authorizationStatus first
        // emits and then on any change of the three inputs.
        val menuState = Observable.combineLatest(
                drawerStateType,
                settingsShown,
                viewModel.authorizationStatus.map(DrawerFragmentSetupObserversClosure19),
                DrawerFragmentSetupObserversClosure20
        )

        // The combined value is destructured into three components and applied by the
        // three-argument updateContent.
        menuState.reactOnUi { (drawerType, settingsShown, isAuthorized) ->
            updateContent(drawerType, settingsShown, isAuthorized)
        }

        // Repeated equal resources are dropped, and only successful ones reach sessionInfoRelay,
        // so loading or failed states leave the header as it was.
        val sessionInfo = workerView.workerViewModel.sessionInfoObservable
                .distinctUntilChanged()

        sessionInfo.reactOnUi { resource ->
            if (resource is Resource.Success) {
                viewModel.sessionInfoRelay.accept(resource.data)
            }
        }

        // Routes header and menu events to navigation; the sign-in menu event toggles the
        // signed-out settings panel directly, without going through settingsShownRelay.
        viewModel.eventRelay.react({ event ->
            when (event) {
                is DrawerEventVO.Payment -> {
                    navigatorView.showPaymentFacilities(PaymentFormFragment.Companion.From.Drawer)
                }
                is DrawerEventVO.FreeBetsClick -> {
                    navigatorView.showFreebets()
                }
                is DrawerEventVO.InGameFundsClick -> {
                    // In-game funds open the cart history filtered to in-game entries.
                    navigatorView.showCart(
                            type = CartInnerPayloadVO.Type.HISTORY,
                            historyFilter = HistoryFilterDTO.InGame()
                    )
                }
                is DrawerEventVO.ProfileClick -> {
                    navigatorView.showProfile()
                }
                is DrawerEventVO.SignInMenu -> {
                    if (event.isChecked()) {
                        settingsNonAuthorizedContainer.visible()
                        mainCategoriesLl.gone()
                    } else {
                        mainCategoriesLl.visible()
                        settingsNonAuthorizedContainer.gone()
                    }

                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null flag is saved as false, so after recreation the first true status is treated as a
        // change and closes the settings panel.
        outState.putBoolean(EXTRA_LAST_AUTHORIZED, lastAuthorized ?: false)
        super.onSaveInstanceState(outState)
    }

    /**
     * Shows either a settings container, chosen by authorization, or a category list, chosen by
     * drawer type, then refreshes the support and profile actions and reruns item visibility.
     */
    private fun updateContent(
            state: DrawerState.Type,
            settingsShown: Boolean,
            isAuthorized: Boolean
    ) {
        if (settingsShown) {
            mainCategoriesLl.gone()
            totoCategoriesLl.gone()
            if (isAuthorized) {
                settingsAuthorizedContainer.visible()
                settingsNonAuthorizedContainer.gone()
            } else {
                settingsAuthorizedContainer.gone()
                settingsNonAuthorizedContainer.visible()
            }
        } else {
            settingsAuthorizedContainer.gone()
            settingsNonAuthorizedContainer.gone()

            // NORMAL shows the main categories; CONSTRUCTOR, MATCH and SUPEREXPRESS all share the
            // toto categories.
            when (state) {
                DrawerState.Type.NORMAL -> {
                    mainCategoriesLl.visible()
                    totoCategoriesLl.gone()
                }
                DrawerState.Type.CONSTRUCTOR,
                DrawerState.Type.MATCH,
                DrawerState.Type.SUPEREXPRESS -> {
                    mainCategoriesLl.gone()
                    totoCategoriesLl.visible()
                }
            }
        }

        // Re-registering replaces the noAction entry set in setupUi, so support becomes visible
        // after the first menuState emission.
        setOnDrawerItemClickListener(supportItem, INavigatorView.Item.SUPPORT) {
            navigatorView.showChat(isFromMainScreen = true)
        }

        // Profile stays hidden while signed out because it keeps the noAction sentinel; signing in
        // swaps in a real action and the item appears.
        setOnDrawerItemClickListener(
            fincancesItem,
            INavigatorView.Item.PROFILE,
            if (isAuthorized) {
                DrawerFragmentUpdateContentClosure3(navigatorView)
            } else {
                noAction
            }
        )

        // Re-evaluates item and block visibility because the two registrations above may have
        // changed.
        updateContent()
    }

    /**
     * Overwrites any earlier entry for the same type and the view's click listener, so the most
     * recent registration wins.
     */
    private fun setOnDrawerItemClickListener(item: AbstractDrawerMenuItem, itemType: INavigatorView.Item, action: () -> Unit) {
        items[itemType] = Pair(item, action)
        item.setOnClickListener(DrawerFragmentSetOnDrawerItemClickListenerClosure(action))
    }

    /**
     * A group with no children, or with none visible, becomes gone.
     */
    private fun ViewGroup.adjustVisibilityToChildren() {
        if (this.childrenSequence().any { it.isVisible() }) {
            this.visible()
        } else {
            this.gone()
        }
    }

    /**
     * The setter needs freebetsTv, so it must not be set before setupUi; the amount is converted
     * to a double for formatting, which can lose precision.
     */
    var freebetsAmount: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            freebetsTv.text = currencyFormatter.format(value.toDouble())
        }

    /**
     * The setter only updates the label and does nothing when given null.
     */
    var ingameFunds: FundsVO? = null
        set(value) {
            value?.let {
                amountInGameTv.text = currencyFormatter.format(it.amount.toDouble())
            }
        }


    /**
     * Only ConnectionResult.SUCCESS counts as available; every other result is treated as
     * unavailable.
     */
    private fun isServicesAvailable(): Boolean {
        val api = GoogleApiAvailability.getInstance()
        val result = api.isGooglePlayServicesAvailable(baseActivity)
        return when (result) {
            ConnectionResult.SUCCESS -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Closes the drawer, removes the highlight from the previous item and highlights the new one
     * when it is registered; the new value is stored even when it has no entry.
     */
    private fun setSelectedItem(value: INavigatorView.Item) {
        navigatorView.closeDrawer()

        // With no previous selection the lookup uses a null key and finds nothing, so no highlight
        // is removed.
        val prevSelected = items[selectedItem]

        if (prevSelected != null) {
            prevSelected.first.highlight(false)
        }

        items[value]?.let { item ->
            item.first.highlight(true)
        }

        selectedItem = value
    }
}
