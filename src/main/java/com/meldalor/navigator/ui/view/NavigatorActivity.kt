/*
 * Hosts the app's primary navigation: a drawer layout whose main content container receives
 * fragments from a lazily built navigator. After each fragment transaction it hides the keyboard
 * and passes the new topmost fragment to the drawer and screen-appearance managers. The intent
 * receiver and both managers restore their state in onCreate and save it in onSaveInstanceState.
 * Activity results are queued and run only once fragments have resumed. It also polls the session
 * and bonus bets while signed in, maps meldalor-scheme web redirects to screens, and shows the
 * bet-sell dialogs driven by the view model's state.
 */
package com.meldalor.navigator.ui.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.adjust.sdk.Adjust
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting.ui.dialogcreator.BetSellCreator
import com.meldalor.betting.ui.vo.betsell.BetSellStateVO
import com.meldalor.chat.ui.data.SupportTicketsPayload
import com.meldalor.core.domain.event.SignOutEvent
import com.meldalor.core.ui.dialog.DialogAttributes
import com.meldalor.core.ui.dialog.DialogType
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.dialog.content.creator.SpannableMessageContentCreator
import com.meldalor.core.ui.theme.setContentView
import com.meldalor.core.ui.view.activity.BaseWorkerActivity
import com.meldalor.core.ui.view.contract.IDrawerHostView
import com.meldalor.core.ui.view.contract.IWebRedirectHandler
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.drawer.ui.view.DrawerFragment
import com.meldalor.navigation.android.INavigationHost
import com.meldalor.navigation.android.NavigatorTransactionListener
import com.meldalor.navigation.android.cicerone.SimpleCiceroneNavigator
import com.meldalor.navigation.android.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.android.screen.config.BackConfig
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.navigation.domain.IIntentReceiver
import com.meldalor.navigation.ui.drawer.manager.DrawerManager
import com.meldalor.navigation.ui.drawer.manager.ScreenAppearanceManager
import com.meldalor.navigator.ui.viewmodel.INavigatorViewModel
import com.meldalor.pinsettings.ui.data.PinSettingsPayload
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.rules.ui.data.RulesAcceptancePayload
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.tickets.ui.data.WithdrawalTicketsPayload
import com.meldalor.top.ui.data.TopPayload
import com.meldalor.utils.KeyboardHelper
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope
import com.meldalor.utils.spanmanager.SpanManager
import com.meldalor.utils.spanmanager.UrlClickSpan
import com.meldalor.web.ui.data.WebPayload
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NavigatorActivity :
    BaseWorkerActivity<INavigatorViewModel>(),
    NavigatorTransactionListener,
    INavigationHost,
    IDrawerHostView,
    IWebRedirectHandler {
    /**
     * Reports the same layout that onCreate inflates through setContentView with the theme
     * manager.
     */
    @get:LayoutRes
    override val layoutResId get() = R.layout.a_navigator
    /**
     * onTransactionPerformed forwards a transaction to the drawer manager only when its role is
     * Primary.
     */
    override val navigationRole: ScreenRole.Primary = ScreenRole.Primary()
    override val screenFrameSpec = ScreenFrameSpec(true, true)
    /**
     * Built on first access, when supportFragmentManager and resources are available; fragments go
     * into the main content container, and the last argument is the tablet flag read from
     * resources.
     */
    override val navigator: RoleBoundNavigator by lazy {
        SimpleCiceroneNavigator(
            this,
            supportFragmentManager,
            R.id.a_navigator_main_content,
            NavigatorActivityNavigatorClosure2x1(this),
            resources.getBoolean(R.bool.is_tablet)
        )
    }
    /**
     * Points the navigator host at this activity, whose onTransactionPerformed updates the
     * managers.
     */
    override val transactionListener = this

    /**
     * The bet-sell dialog last shown, either the failure or the confirm dialog; each new one
     * replaces the reference, and onDestroy dismisses whatever is held.
     */
    private var betSellDialog: IDialog? = null
    /**
     * Kept after the confirm dialog opens so that later bet-sell states can be rendered into its
     * content view.
     */
    private var betSellDialogCreator: BetSellCreator? = null
    private lateinit var fragmentContainer: FrameLayout
    private lateinit var drawerManager: DrawerManager
    private lateinit var screenAppearanceManager: ScreenAppearanceManager
    /**
     * When true, the next onResume hides the blocking progress dialog; onResume then resets it to
     * false.
     */
    private var shouldHideProgressDialogWhenResumed = false

    @Inject
    protected lateinit var intentReceiver: IIntentReceiver

    @Inject
    protected lateinit var profileWatcher: IProfileController.Watcher

    @Inject
    internal lateinit var appFeatures: AppFeatures

    @Inject
    internal lateinit var identBackOfficeDataSource: IIdentBackOfficeDataSource

    @Inject
    lateinit var analyticController: IAnalyticController

    /**
     * Actions queued by onActivityResult, run in insertion order and cleared in onResumeFragments.
     */
    private val doWhenResumed = mutableListOf<() -> Unit>()
    /**
     * Looked up lazily because the fragment exists only after setContentView; the cast throws if
     * that id holds any other fragment type.
     */
    private val drawerFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.a_navigator_drawer_fragment) as DrawerFragment
    }

    override fun getInAppNotificationsAnchor(): View = drawer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_navigator, themeManager)
        fragmentContainer = findViewById(R.id.a_navigator_main_content)
        // drawer must be assigned before addWindowInsetsListener and getInAppNotificationsAnchor
        // use it.
        drawer = findViewById(R.id.a_navigator_drawer)
        drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                // Hides any open keyboard so it does not cover the drawer.
                KeyboardHelper.hideKeyboard(this@NavigatorActivity)
            }

            override fun onDrawerClosed(drawerView: View) {
            }
        })
        // Each manager restores its saved state, then starts observing this activity;
        // onSaveInstanceState writes the same three states back.
        drawerManager = DrawerManager(drawerFragment)
        drawerManager.restoreInstanceState(savedInstanceState)
        drawerManager.observe(this)
        screenAppearanceManager = ScreenAppearanceManager(this)
        screenAppearanceManager.restoreInstanceState(savedInstanceState)
        screenAppearanceManager.observe(this)
        // The receiver's saved state is restored before it is bound to this activity.
        intentReceiver.restoreInstanceState(savedInstanceState)
        intentReceiver.bindToActivity(this)
        addWindowInsetsListener()
        // Each event shows the downgrade dialog, whose close action records the acknowledgement.
        viewModel.shouldAcknowledgeDowngradeEvent.observe(this, Observer {
            showDowngradeAcknowledge()
        })
        viewModel.betSellState.observe(this, NavigatorActivitySamAndroidxLifecycleObserverClosure0(::onBetSellStateListener))
    }

    private fun addWindowInsetsListener() {
        // Read once, so repeated inset dispatches never accumulate: with a base of 16px, an inset
        // of 48 gives 64, and a later inset of 0 gives 16 again.
        val initialContainerPadding = fragmentContainer.paddingBottom
        drawer.setOnApplyWindowInsetsListener { _, insets ->
            fragmentContainer.updatePadding(bottom = initialContainerPadding + insets.systemWindowInsetBottom)
            // Returns the insets with the system window part consumed, so it is not applied again
            // further down the hierarchy.
            insets.consumeSystemWindowInsets()
        }
    }

    override fun onTransactionPerformed(
        isAtRoot: Boolean,
        topmostFragment: Fragment?,
        role: ScreenRole,
        screenFrameSpec: ScreenFrameSpec
    ) {
        // Runs on every transaction, whatever its role.
        KeyboardHelper.hideKeyboard(this)
        if (role is ScreenRole.Primary) {
            drawerManager.onNewTopmostFragment(topmostFragment)
        }
        // The appearance manager reacts only when the transaction's frame spec allows changing the
        // navigation bar.
        if (screenFrameSpec.canAffectNavBar) {
            screenAppearanceManager.onNewTopmostFragment(topmostFragment)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        intentReceiver.saveInstanceState(outState)
        drawerManager.saveInstanceState(outState)
        screenAppearanceManager.saveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Lets the intent receiver process intents delivered while this activity is already
        // running.
        intentReceiver.handleNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Subscribed on each start and scoped to scopeProvider; a rules screen opens only when the
        // features supply an acceptance URL.
        viewModel.requiresRulesConfirmation
            .filter(NavigatorActivityOnStartClosure)
            .map(NavigatorActivityOnStartClosure2)
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider) { rulesConfirmationDto ->
                appFeatures.rulesAcceptanceUrl?.let { rulesAcceptanceUrl ->
                    router.openScreen(RulesAcceptancePayload(rulesAcceptanceUrl, rulesConfirmationDto))
                }
            }
    }

    override fun onResume() {
        super.onResume()
        Adjust.onResume()
        // Hides the dialog at most once, because the flag is reset straight after.
        if (shouldHideProgressDialogWhenResumed) {
            router.hideBlockingProgressDialog()
        }
        shouldHideProgressDialogWhenResumed = false
        // Reapplies the theme attribute colour as the window background on every resume.
        window.decorView.background = ColorDrawable(ColorVO.Attribute(R.attr.color_150).get(this))
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Queued result handlers open screens only now that fragments are resumed; clearing
        // afterwards makes each handler run once.
        doWhenResumed.forEach { it.invoke() }
        doWhenResumed.clear()
    }

    override fun onPause() {
        // The base class can set suppressOnPauseActions so that Adjust is not told about this
        // pause.
        if (!suppressOnPauseActions) {
            Adjust.onPause()
        }
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Pin results are handled once the fragments are resumed
        when (requestCode) {
            // Request codes 1 and 2 are deferred until fragments resume; every other code goes to
            // the default handling.
            1 ->
                doWhenResumed += { handlePinCodeResult(resultCode) }
            2 ->
                doWhenResumed += { handlePinLockResult(resultCode) }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The current fragment can consume back; if none is present, it is not a BaseFragment, or
        // it returns false, the router goes back.
        if ((supportFragmentManager.findFragmentById(R.id.a_navigator_main_content) as? BaseFragment)?.handleBackPressed() != true) {
            router.back()
        }
    }

    /**
     * Two independent polls run every 30 seconds, and startWith makes each fire once at once:
     * calls at 0s, 30s, 60s and so on. The intervals never complete, so the Completable runs until
     * it is disposed or either update fails, and ignoreElements discards the results.
     */
    override fun createSignedInCompletable(): Completable =
        Observable
            .merge(
                Observable
                    .interval(
                        30L,
                        TimeUnit.SECONDS
                    )
                    .startWith(1L)
                    .flatMapSingle { viewModel.updateSession() },
                Observable
                    .interval(
                        30L,
                        TimeUnit.SECONDS
                    )
                    .startWith(1L)
                    .flatMapMaybe { viewModel.updateBonusBets() }
            )
            .ignoreElements()

    /**
     * The callable runs on subscription, clearing history and bonus bets, then the Completable
     * completes.
     */
    override fun createSignedOutCompletable(): Completable =
        Observable.fromCallable {
            viewModel.clearHistory()
            viewModel.clearBonusBets()
        }.ignoreElements()

    private fun handlePinCodeResult(resultCode: Int) {
        // RESULT_OK opens pin settings and code 4 opens sign-in; any other code does nothing.
        when (resultCode) {
            Activity.RESULT_OK -> router.openScreen(PinSettingsPayload())
            4 -> router.openScreen(SignInPayload())
        }
    }

    private fun handlePinLockResult(resultCode: Int) {
        // Only result code 4 leads anywhere, to sign-in.
        if (resultCode == 4) {
            router.openScreen(SignInPayload()
            )
        }
    }

    override fun openDrawer() {
        drawer.openDrawer(Gravity.START)
    }

    override fun closeDrawer() {
        drawer.closeDrawers()
    }

    override fun showInfo(title: String?, message: String, shouldLinkify: Boolean) {
        // Linkification follows shouldLinkify; title may be null.
        dialogFactory.create(DialogAttributes.withMessage(title, message, shouldLinkify)).show()
    }

    private fun showDowngradeAcknowledge() {
        // The dialog is not cancelable, so the user must close it through its button, which
        // records the acknowledgement.
        val config = DialogContentConfig.build {
            title = StringVO.Resource(R.string.general_attention)
            doOnClose = { viewModel.writeDowngradeAcknowledged() }
            addSecondaryButton(StringVO.Resource(R.string.general_ok))
        }
        // URLs in the downgrade text open in the web screen when tapped.
        router.obtainDialog(
            SpannableMessageContentCreator(
                SpanManager.getSpannedText(UrlClickSpan(getString(R.string.downgrade_text)) { url ->
                    router.openScreen(WebPayload(url, "", null, false))
                }),
                config
            ),
            DialogType.Specified(DialogType.Specified.Type.ALERT)
        ).apply {
            this.setCancelable(false)
            this.show()
        }
    }

    /**
     * Only meldalor-scheme URIs are handled, and any of them returns true. Payment success goes back
     * to the ticket screens, including them, before showing the success dialog. Payment failure
     * goes back one step. Any other authority opens the top screen.
     */
    override fun handleWebRedirect(uri: Uri): Boolean {
        if (uri.scheme == "meldalor") {
            when (uri.authority) {
                "paymentSuccess" -> {
                    // Returns to whichever of the two ticket screens is found, removing it as well
                    // because the strategy is inclusive.
                    router.backTo(
                        backTo = arrayOf(SupportTicketsPayload(), WithdrawalTicketsPayload()),
                        config = BackConfig(BackConfig.Strategy.INCLUSIVE)
                    )
                    dialogFactory.create(
                        DialogAttributes.withMessage(
                            getString(R.string.general_success),
                            getString(R.string.deposit_success)
                        )
                    ).show()
                    return true
                }
                "paymentFailed" -> {
                    router.back()
                    dialogFactory.create(
                        DialogAttributes.withMessage(
                            getString(R.string.general_attention),
                            getString(R.string.deposit_fail)
                        )
                    ).show()
                    return true
                }
            }
            // An unknown meldalor authority falls back to the top screen instead of being passed on.
            router.openScreen(TopPayload(), NavigatorActivityHandleWebRedirectClosure)
            return true
        }
        return false
    }

    override fun onSessionExpired(event: SignOutEvent) {
        // Signs out for the given event; there is no completion callback, so no screen is opened
        // here.
        viewModel.signOut(event).applyUiSchedulers().subscribeInScope(scopeProvider)
    }

    override fun terminateSession() {
        // The top screen opens only after sign-out completes.
        viewModel.signOut()
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider) {
                router.openScreen(TopPayload(), NavigatorActivityTerminateSessionClosure1x1)
            }
    }

    private fun onBetSellStateListener(state: BetSellStateVO) {
        when (state) {
            is BetSellStateVO.Failure -> {
                // A failure opens a plain error dialog with a dismiss button and stores it as the
                // current bet-sell dialog.
                betSellDialog = router
                    .obtainDialog(
                        SimpleMessageContentCreator(
                            StringVO.Plain(state.errorData.getUiDescription(this)),
                            false,
                            DialogContentConfig.build {
                                title = StringVO.Resource(R.string.err)
                                addSimpleDismissButton()
                            }
                        )
                    )
                betSellDialog?.show()
            }
            is BetSellStateVO.Confirm -> {
                // A confirm state gets a new creator. Dismissing through it cancels the sale and
                // closes the dialog, and confirming passes the chosen marker, quantity and kind to
                // the view model.
                betSellDialogCreator = BetSellCreator(
                    state = state,
                    onDismiss = {
                        viewModel.sellCancel()
                        betSellDialog?.dismiss()
                    },
                    onConfirm = { marker, quantity, kind ->
                        viewModel.sellCoupon(marker, quantity, kind)
                    }
                )
                // The creator is non-null here because it was just assigned.
                router.obtainDialog(betSellDialogCreator!!).let { dialog ->
                    dialog.setOnDismissListener { viewModel.sellCancel() }
                    dialog.setOnCancelListener { viewModel.sellCancel() }
                    dialog.show()
                    betSellDialog = dialog
                }
            }
            else -> {
                // Other states update the confirm dialog's content; this does nothing if no
                // confirm state has come first.
                betSellDialogCreator?.contentView?.renderState(state)
            }
        }
        // Loading locks the dialog so it cannot be cancelled; every other state makes it
        // cancelable again.
        if (state is BetSellStateVO.Loading)
            betSellDialog?.setCancelable(false)
        else betSellDialog?.setCancelable(true)
    }

    override fun onDestroy() {
        // Closes any bet-sell dialog before the activity goes away.
        betSellDialog?.dismiss()
        super.onDestroy()
    }
}
