/*
 * Hosts the app's main screen: a drawer layout around a fragment container, with navigation going
 * through a navigator bound to that container. The activity is its own transaction listener, so
 * each navigator transaction updates the keyboard, the drawer manager and the screen-appearance
 * manager for the new topmost fragment. onCreate restores the intent receiver and both managers
 * from the saved bundle, then binds or observes them, and onSaveInstanceState writes the same
 * three back. Pin screen results are queued and only acted on in onResumeFragments. View model
 * LiveData drive the downgrade notice and the bet-sell dialogs, and URIs with the meldalor scheme
 * become navigation.
 */
package com.meldalor.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.adjust.sdk.Adjust
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting.ui.dialogcreator.BetSellCreator
import com.meldalor.betting.ui.vo.betsell.BetSellStateVO
import com.meldalor.chat.ui.data.SupportTicketsPayload
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.dialog.content.creator.SpannableMessageContentCreator
import com.meldalor.core.ui.dialog.data.DialogType
import com.meldalor.core.ui.theme.setContentView
import com.meldalor.core.ui.view.contract.IDrawerHostView
import com.meldalor.core.ui.view.data.WebPayload
import com.meldalor.core.ui.vo.StringVO
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.drawer.ui.view.DrawerFragment
import com.meldalor.navigation.NavigatorTransactionListener
import com.meldalor.navigation.domain.IIntentReceiver
import com.meldalor.navigation.ui.cicerone.SimpleCiceroneNavigator
import com.meldalor.navigation.ui.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.ui.drawer.manager.DrawerManager
import com.meldalor.navigation.ui.drawer.manager.ScreenAppearanceManager
import com.meldalor.navigation.ui.screen.config.BackConfig
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.navigation.ui.view.INavigationHost
import com.meldalor.pinsettings.ui.data.PinSettingsPayload
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.rules.ui.data.RulesAcceptancePayload
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.tickets.ui.data.WithdrawalTicketsPayload
import com.meldalor.top.ui.data.TopPayload
import com.meldalor.core.ui.view.contract.IWebRedirectHandler
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.contract.IDialog
import com.meldalor.ui.view.fragment.BaseFragment
import com.meldalor.ui.viewmodel.contract.INavigatorViewModel
import com.meldalor.utils.KeyboardHelper
import com.meldalor.utils.applyUiSchedulers
import com.solrerix.ui.core.common.spanmanager.SpanManager
import com.solrerix.ui.core.common.spanmanager.UrlClickSpan
import com.meldalor.utils.subscribeInScope
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NavigatorActivity :
    BaseWorkerActivity<INavigatorViewModel>(),
    NavigatorTransactionListener,
    INavigationHost,
    IDrawerHostView,
    IWebRedirectHandler {

    override val layoutResId: Int = R.layout.a_navigator
    override val navigationRole: ScreenRole.Primary = ScreenRole.Primary()
    override val screenFrameSpec: ScreenFrameSpec = ScreenFrameSpec(
        isDimming = true,
        canAffectNavBar = true
    )
    /**
     * Fragments are placed in R.id.a_navigator_main_content through supportFragmentManager;
     * tryToExit is handed over as a callback, and the navigator decides when to call it.
     */
    override val navigator: RoleBoundNavigator = SimpleCiceroneNavigator(
        this,
        supportFragmentManager,
        R.id.a_navigator_main_content,
        ::tryToExit
    )
    /**
     * Exposing the activity itself means its onTransactionPerformed override is the code that
     * reacts to navigator transactions.
     */
    override val transactionListener: NavigatorActivity = this

    /**
     * Anchoring to the drawer layout relies on drawer having been assigned in onCreate before any
     * notification is placed.
     */
    override val inAppNotificationsAnchor: View
        get() = drawer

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

    private lateinit var fragmentContainer: FrameLayout

    /**
     * In the code shown this is only ever reset to false, at the end of onResume, after the
     * optional hide.
     */
    private var shouldHideProgressDialogWhenResumed = false
    /**
     * Filled by onActivityResult and drained in onResumeFragments, where each queued action runs
     * once and the list is then cleared.
     */
    private val doWhenResumed = ArrayList<() -> Unit>()

    private lateinit var drawerManager: DrawerManager

    private var betSellDialog: IDialog? = null
    private var betSellDialogCreator: BetSellCreator? = null

    /**
     * Lazy because the lookup needs the inflated layout; its first use is in onCreate after
     * setContentView. The cast throws if that container holds no DrawerFragment.
     */
    private val drawerFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.a_navigator_drawer_fragment) as DrawerFragment
    }

    private lateinit var screenAppearanceManager: ScreenAppearanceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any findViewById below, because those views only exist after this
        // inflation.
        setContentView(R.layout.a_navigator, themeManager)

        fragmentContainer = findViewById(R.id.a_navigator_main_content)

        drawer = findViewById<DrawerLayout>(R.id.a_navigator_drawer)
        drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                // Closes the soft keyboard once the drawer has fully opened, so it does not stay
                // over the drawer content.
                KeyboardHelper.hideKeyboard(this@NavigatorActivity)
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

        drawerManager = DrawerManager(drawerFragment)
        // State is restored before observe starts, so the first update it handles already sees the
        // restored values; the same order is used for the appearance manager and the intent
        // receiver below.
        drawerManager.restoreInstanceState(savedInstanceState)
        drawerManager.observe(this)

        screenAppearanceManager = ScreenAppearanceManager(this)
        screenAppearanceManager.restoreInstanceState(savedInstanceState)
        screenAppearanceManager.observe(this)

        intentReceiver.restoreInstanceState(savedInstanceState)
        intentReceiver.bindToActivity(this)

        addWindowInsetsListener()

        // The emitted value is ignored; each emission shows the acknowledgement dialog again.
        viewModel.shouldAcknowledgeDowngradeEvent.observe(this, Observer { showDowngradeAcknowledge() })
        viewModel.betSellState.observe(this, Observer { onBetSellStateListener(it) })
    }

    private fun addWindowInsetsListener() {
        // Captured once, so repeated inset passes do not stack up: with an initial 16px and a 48px
        // bottom inset, every pass sets 64px, never 112px.
        val initialContainerPadding = fragmentContainer.paddingBottom
        drawer.setOnApplyWindowInsetsListener { _, insets ->
            fragmentContainer.setPadding(
                fragmentContainer.paddingLeft,
                fragmentContainer.paddingTop,
                fragmentContainer.paddingRight,
                initialContainerPadding + insets.systemWindowInsetBottom
            )
            // Consuming the system window insets stops them being passed on to child views,
            // because the container padding already absorbs the bottom inset.
            insets.consumeSystemWindowInsets()
        }
    }

    override fun onTransactionPerformed(
        isAtRoot: Boolean,
        topmostFragment: Fragment?,
        role: ScreenRole,
        screenFrameSpec: ScreenFrameSpec
    ) {
        KeyboardHelper.hideKeyboard(this)
        // Only primary-role transactions update the drawer state, and only frames that may affect
        // the navigation bar update the screen appearance; a transaction can trigger either, both
        // or neither.
        if (role is ScreenRole.Primary) {
            drawerManager.onNewTopmostFragment(topmostFragment)
        }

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
        intentReceiver.handleNewIntent(intent)
    }

    /**
     * Each stream fires at once through startWith and then every 30 seconds; their results are
     * dropped by ignoreElements. Because interval never completes, this Completable only ends by
     * error, and an error in either stream ends the merge.
     */
    override fun createSignedInCompletable(): Completable = Observable.merge(
        Observable.interval(30L, TimeUnit.SECONDS)
            .startWith(1L)
            .flatMapSingle { viewModel.updateSession() },
        Observable.interval(30L, TimeUnit.SECONDS)
            .startWith(1L)
            .flatMapMaybe { viewModel.updateBonusBets() }
    ).ignoreElements()

    /**
     * The callable runs once per subscription, clearing history and then bonus bets; whatever it
     * returns is discarded.
     */
    override fun createSignedOutCompletable(): Completable = Observable
        .fromCallable {
            viewModel.clearHistory()
            viewModel.clearBonusBets()
        }
        .ignoreElements()

    override fun onStart() {
        super.onStart()

        // Re-subscribed on every start within scopeProvider. The screen opens only when the filter
        // lets a value through and appFeatures provides a rules acceptance URL; with a null URL
        // nothing happens.
        viewModel.requiresRulesConfirmation
            .filter(NavigatorActivityOnStartClosure)
            .map(NavigatorActivityOnStartClosure2)
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider) { dto ->
                val url = appFeatures.rulesAcceptanceUrl
                if (url != null) {
                    router.openScreen(RulesAcceptancePayload(url, dto))
                }
            }
    }

    override fun onResume() {
        super.onResume()

        // Adjust.onResume here is paired with Adjust.onPause in onPause.
        Adjust.onResume()

        if (shouldHideProgressDialogWhenResumed) {
            router.hideBlockingProgressDialog()
        }
        shouldHideProgressDialogWhenResumed = false

        // Reapplied on every resume, so the window background follows the color_150 attribute of
        // the current theme.
        window.decorView.background = ColorDrawable(ColorVO.Attribute(R.attr.color_150).get(this))
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // onActivityResult is called before the activity resumes, when fragment transactions may
        // run after state was saved; running queued navigation here waits until fragments are
        // resumed.
        doWhenResumed.forEach { it() }
        doWhenResumed.clear()
    }

    override fun onPause() {
        // The Adjust pause call is skipped while the base class sets suppressOnPauseActions, but
        // super.onPause still always runs.
        if (!suppressOnPauseActions) {
            Adjust.onPause()
        }
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1: pin code screen, 2: pin lock screen
        when (requestCode) {
            1 -> doWhenResumed.add { handlePinCodeResult(resultCode) }
            2 -> doWhenResumed.add { handlePinLockResult(resultCode) }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.a_navigator_main_content)
        // The current fragment gets the first chance; router.back runs only if it is not a
        // BaseFragment or reports the press as unhandled.
        if (currentFragment is BaseFragment && currentFragment.handleBackPressed()) return

        router.back()
    }

    private fun handlePinCodeResult(resultCode: Int) {
        // RESULT_OK opens pin settings and 4 opens sign-in; any other code, such as
        // RESULT_CANCELED, is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> router.openScreen(PinSettingsPayload())
            // 4: sign-in requested
            4 -> router.openScreen(SignInPayload())
        }
    }

    private fun handlePinLockResult(resultCode: Int) {
        // Only code 4 is acted on; RESULT_OK from the lock screen opens nothing.
        when (resultCode) {
            // 4: sign-in requested
            4 -> router.openScreen(SignInPayload())
        }
    }

    override fun openDrawer() {
        drawer.openDrawer(GravityCompat.START)
    }

    override fun closeDrawer() {
        drawer.closeDrawers()
    }

    override fun showInfo(title: String?, message: String, shouldLinkify: Boolean) {
        dialogFactory.create(
            DialogAttributes.withMessage(title, message, shouldLinkify)
        )
            .show()
    }

    private fun showDowngradeAcknowledge() {
        // The link in the downgrade text opens a web screen for the clicked URL, and
        // setCancelable(false) means the dialog can only be left through its button.
        router.obtainDialog(
            SpannableMessageContentCreator(
                message = SpanManager.getSpannedText(
                    UrlClickSpan(getString(R.string.downgrade_text)) { url ->
                        router.openScreen(WebPayload(url, "", null, false))
                    }
                ),
                config = DialogContentConfig.build {
                    title = StringVO.Resource(R.string.general_attention)
                    // Writing the acknowledgement happens on close, so the flag is set only after
                    // the user has dismissed the notice.
                    doOnClose = {
                        viewModel.writeDowngradeAcknowledged()
                    }
                    addSecondaryButton(StringVO.Resource(R.string.general_ok))
                }
            ),
            type = DialogType.Specified(DialogType.Specified.Type.ALERT)
        ).apply { setCancelable(false) }.show()
    }

    override fun handleWebRedirect(uri: Uri): Boolean {
        // Returns false for any scheme other than "meldalor" so the caller keeps handling the URI;
        // every meldalor URI is reported as handled.
        if (uri.scheme != "meldalor") {
            return false
        }

        when (uri.authority) {
            "paymentSuccess" -> {
                // On success the stack is unwound to the ticket screens using the inclusive
                // strategy before the success dialog is shown.
                router.backTo(
                    SupportTicketsPayload(),
                    WithdrawalTicketsPayload(),
                    backConfig = BackConfig(BackConfig.Strategy.INCLUSIVE)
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
            else -> {
                // Unknown authority: fall back to the top screen below.
            }
        }

        // Reached for meldalor URIs whose authority is neither payment result.
        router.openScreen(TopPayload(), NavigatorActivityHandleWebRedirectClosure)
        return true
    }

    override fun onSessionExpired() {
        // Only signs out; unlike terminateSession, it opens no screen afterwards.
        viewModel.signOut()
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider)
    }

    override fun terminateSession() {
        viewModel.signOut()
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider) {
                // The top screen is opened only after sign-out completes, on the UI scheduler.
                router.openScreen(TopPayload(), NavigatorActivityTerminateSessionClosure1x1)
            }
    }

    private fun onBetSellStateListener(state: BetSellStateVO) {
        // Confirm builds a new creator and dialog, and Failure replaces the dialog with an error
        // message while keeping the old creator; all other states are rendered into the current
        // creator's content view, which does nothing if no creator exists yet.
        if (state is BetSellStateVO.Confirm) {
            betSellDialogCreator = BetSellCreator(
                state,
                sellDenied = {
                    viewModel.sellCancel()
                    betSellDialog?.dismiss()
                },
                sell = viewModel::sellCoupon
            )
            betSellDialog = router.obtainDialog(betSellDialogCreator!!, newChain = true).apply {
                // Dismissing or cancelling the confirm dialog by any path reports the sale as
                // cancelled to the view model.
                setOnDismissListener {
                    viewModel.sellCancel()
                }
                setOnCancelListener {
                    viewModel.sellCancel()
                }
            }.also {
                it.show()
            }
        } else if (state is BetSellStateVO.Failure) {
            betSellDialog = router.obtainDialog(
                SimpleMessageContentCreator(
                    StringVO.Plain(state.errorData.getUiDescription(this)),
                    false,
                    DialogContentConfig.build {
                        title = StringVO.Resource(R.string.err)
                        addSimpleDismissButton()
                    }
                ),
                newChain = true
            )
            betSellDialog?.show()
        } else {
            betSellDialogCreator?.contentView?.renderState(state)
        }

        // The dialog cannot be cancelled while a Loading state is shown; every other state makes
        // it cancelable again.
        if (state is BetSellStateVO.Loading) {
            betSellDialog?.setCancelable(false)
        } else {
            betSellDialog?.setCancelable(true)
        }
    }

    override fun onDestroy() {
        // The open bet-sell dialog is dismissed before destruction so its window does not outlive
        // the activity.
        betSellDialog?.dismiss()
        super.onDestroy()
    }
}
