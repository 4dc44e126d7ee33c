/*
 * Hosts the tablet UI: a master fragment container driven by a SimpleCiceroneNavigator, a
 * start-side navigation drawer, a floating event widget and an overlay container, with
 * TabletViewModel backing the floating event, subscription, bet settings and quote toggle
 * contracts. onCreate wires the layout, drawer, drawer manager, floating event and intent
 * receiver. onStart and onStop bracket coupon updates and the rules-confirmation check, while
 * onResume and onPause report to Adjust. Navigation transactions come back through
 * onTransactionPerformed, which keeps the drawer in step with the topmost primary fragment. PIN
 * results are queued in doWhenResumed and replayed in onResumeFragments, and payment redirects and
 * sign-out end in router calls and dialogs.
 */
package com.meldalor.tablet.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.adjust.sdk.Adjust
import com.meldalor.R
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.view.contract.betplace.IBetQuoteToggle
import com.meldalor.core.commons.ui.contract.HasOverlayContainer
import com.meldalor.core.commons.ui.viewgroup.BaseFrameLayout
import com.meldalor.core.session.api.domain.data.SignOutEvent
import com.meldalor.core.ui.dialog.DialogAttributes
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.IDialogFactory
import com.meldalor.core.ui.view.activity.BaseWorkerActivity
import com.meldalor.core.ui.view.contract.IDrawerHostView
import com.meldalor.core.api.web.IWebRedirectHandler
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.drawer.impl.manager.DrawerManager
import com.meldalor.drawer.impl.ui.view.DrawerFragment
import com.meldalor.event.tablet.domain.usecase.IFloatingEventUC
import com.meldalor.event.tablet.ui.view.IFloatingEventHostView
import com.meldalor.event.tablet.ui.view.IFloatingEventView
import com.meldalor.event.tablet.ui.widget.FloatingEventWidget
import com.meldalor.event.tablet.ui.widget.IFloatingEventWidget
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository
import com.meldalor.navigation.api.INavigationHost
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.api.NavigatorTransactionListener
import com.meldalor.navigation.commons.cicerone.SimpleCiceroneNavigator
import com.meldalor.navigation.api.RoleBoundNavigator
import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior
import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.navigation.domain.IIntentReceiver
import com.meldalor.core.commons.payload.PinSettingsPayload
import com.meldalor.rules.ui.data.RulesAcceptancePayload
import com.meldalor.sdk.line.model.TranslationInfo
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.tablet.ui.viewmodel.ITabletViewModel
import com.meldalor.tablet.ui.viewmodel.TabletViewModel
import com.meldalor.top.api.ui.data.TopPayload
import com.meldalor.utils.KeyboardHelper
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.isBackStackEmpty
import com.meldalor.utils.subscribeInScope
import io.reactivex.Completable
import io.reactivex.Observable
import org.jetbrains.anko.backgroundColor
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Request code for the PIN code screen; onActivityResult matches the literal 1, which is the same
 * value.
 */
const val PIN_CODE_REQUEST = 1

/**
 * Request code for the PIN lock screen; onActivityResult matches the literal 2, which is the same
 * value.
 */
const val PIN_LOCK_REQUEST = 2

/**
 * Implements the navigation host, drawer host, floating event, web redirect and overlay contracts
 * itself, so it passes itself as its own transaction listener and as the lifecycle owner for the
 * floating event.
 */
class TabletActivity : BaseWorkerActivity<ITabletViewModel>(),
    INavigationHost,
    IDrawerHostView,
    IFloatingEventView,
    IWebRedirectHandler,
    NavigatorTransactionListener,
    IFloatingEventHostView,
    HasOverlayContainer {

    @Inject
    lateinit var profileWatcher: IProfileController.Watcher

    @Inject
    lateinit var profileController: IProfileController

    @Inject
    internal lateinit var appFeatures: AppFeatures

    @Inject
    internal lateinit var tabletLineRepository: ITabletLineRepository

    @Inject
    protected lateinit var intentReceiver: IIntentReceiver

    /**
     * The router of the floating event and the subscription dialogs, whose contracts take the
     * master-detail router of navigation.android.
     */
    @Inject
    internal lateinit var tabletRouter: IRouter

    @Inject
    internal lateinit var dialogFactory: IDialogFactory

    /**
     * Names the view model class for the base activity; every contract getter below that returns
     * viewModel hands out this TabletViewModel.
     */
    override val viewModelClass = TabletViewModel::class

    /**
     * Set in onCreate. openDrawer, closeDrawer, the up button and getInAppNotificationsAnchor all
     * read it, so none of them may run before onCreate.
     */
    private lateinit var drawer: DrawerLayout

    private lateinit var drawerManager: DrawerManager
    /**
     * Assigned in onCreate from the layout; the floatingEventWidget property reads it, so reading
     * that property earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var floatingEventWidgetView: FloatingEventWidget

    /**
     * The getters from here through floatingEventQuoteToggle, except floatingEventWidget, return
     * viewModel or tabletRouter, so subscription and floating event code talks to TabletViewModel,
     * which implements each of these interfaces.
     */
    override val eventSubscriptionInteraction: IEventSubscriptionUC.Interaction
        get() = viewModel

    override val eventSubscriptionRouter: IRouter
        get() = tabletRouter

    /**
     * Kept here for the subscription contract; null when no dialog is held.
     */
    override var eventSubscriptionDialog: IDialog? = null

    /**
     * Returns false once the activity is finishing, so no subscription dialog is opened on a
     * closing window.
     */
    override fun isOpenSubscriptionDialogPossible(): Boolean =
        !isFinishing

    override val floatingEventBetSettingPresentation: IBetSettingsUC.Presentation
        get() = viewModel
    override val floatingEventPresentation: IFloatingEventUC.Presentation
        get() = viewModel
    override val floatingEventInteraction: IFloatingEventUC.Interaction
        get() = viewModel
    override val floatingEventWidget: IFloatingEventWidget
        get() = floatingEventWidgetView
    override val floatingEventQuoteToggle: IBetQuoteToggle
        get() = viewModel

    /**
     * Reset to false on every resume after the check, so one request hides the blocking progress
     * dialog at most once.
     */
    private var shouldHideProgressDialogWhenResumed = false

    /**
     * Every action that should be done once fragments are resumed
     * should be written here. Fragment transactions, for example.
     */
    private val doWhenResumed = ArrayList<() -> Unit>()

    /**
     * Resolved on first access and then cached. onCreate first reads it after setContentView; if
     * findFragmentById returned null, the non-null cast would throw.
     */
    private val drawerFragment: DrawerFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.a_tablet_drawer_fragment) as DrawerFragment
    }

    /**
     * Marks this host as primary; onTransactionPerformed updates the drawer only for Primary
     * roles.
     */
    override val navigationRole: ScreenRole.Primary = ScreenRole.Primary()
    override val screenFrameSpec: ScreenFrameSpec = ScreenFrameSpec(true, true)

    /**
     * Built at construction; it swaps fragments in the master container and calls tryToExit
     * through its callback lambda.
     */
    override val navigator: RoleBoundNavigator =
        SimpleCiceroneNavigator(
            this,
            supportFragmentManager,
            R.id.a_tablet_container_master,
            {
                tryToExit()
            },
            true
        )

    /**
     * Points the navigation host's listener at this activity, whose onTransactionPerformed hides
     * the keyboard and syncs the drawer.
     */
    override val transactionListener: NavigatorTransactionListener = this

    /**
     * Initializes UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before every findViewById below and before the lazy
        // drawerFragment lookup.
        setContentView(getLayoutResId())

        floatingEventWidgetView = findViewById(R.id.floating_event_widget)

        // The drawer must be assigned before the listener is added and before
        // getInAppNotificationsAnchor() is read.
        drawer = findViewById(R.id.a_navigator_drawer)

        // Hides the soft keyboard whenever the drawer finishes opening; the other drawer callbacks
        // are left empty.
        drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {}
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerOpened(drawerView: View) {
                KeyboardHelper.hideKeyboard(this@TabletActivity)
            }
        })

        // The drawer fragment is looked up lazily here, after setContentView above,
        // since it is declared in the layout.
        drawerManager = DrawerManager(drawerFragment).also {
            it.observe(this)
        }

        // Runs only after floatingEventWidgetView is set, so the floatingEventWidget property can
        // be read during binding.
        bindFloatingEvent(
            scopeProvider = scopeProvider,
            context = this,
            viewLifecycleOwner = this,
            router = tabletRouter
        )

        // Turns on coupon updates through the compound bet interaction that TabletViewModel
        // forwards to.
        viewModel.enableCouponUpdates()

        // Restores what saveInstanceState wrote in onSaveInstanceState before binding the receiver
        // to this activity; savedInstanceState is null on a first launch.
        intentReceiver.restoreInstanceState(savedInstanceState)
        intentReceiver.bindToActivity(this)
    }

    override fun getInAppNotificationsAnchor(): View = drawer

    /**
     * Looks the overlay container up on each call instead of caching it.
     */
    override fun getOverlayContainer(): BaseFrameLayout = findViewById(R.id.a_tablet_overlay_container)

    override fun onTransactionPerformed(
        isAtRoot: Boolean,
        topmostFragment: Fragment?,
        role: ScreenRole,
        screenFrameSpec: ScreenFrameSpec
    ) {
        // Hides the keyboard after every navigation transaction, whatever its role.
        KeyboardHelper.hideKeyboard(this)

        // Only primary-role transactions update the drawer; other roles leave it tied to the
        // previous topmost fragment.
        if (role is ScreenRole.Primary) {
            drawerManager.onNewTopmostFragment(topmostFragment)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stores the intent receiver's state next to the base state so onCreate can restore it.
        intentReceiver.saveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes each new intent, possibly null, to the intent receiver.
        intentReceiver.handleNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()

        // Keeps only Required confirmations, casts them, and opens the rules acceptance screen
        // with the url from appFeatures. For example, a Required value with a configured url opens
        // RulesAcceptancePayload(url, value), and when the url is null nothing opens.
        viewModel.requiresRulesConfirmation
            .filter(TabletActivityOnStartClosure)
            .map(TabletActivityOnStartClosure2)
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider, {
                val url = appFeatures.rulesAcceptanceUrl

                if (url != null) {
                    tabletRouter.openScreen(RulesAcceptancePayload(url, it))
                }
            })

        // Coupon updates from the line start here and stop in onStop, so they run only while the
        // activity is started.
        viewModel.startUpdatingCoupon()
    }

    override fun onResume() {
        super.onResume()

        // Adjust session tracking resumes after super.onResume and pauses in onPause before
        // super.onPause.
        Adjust.onResume()

        if (shouldHideProgressDialogWhenResumed) {
            router.hideBlockingProgressDialog()
        }

        shouldHideProgressDialogWhenResumed = false

        // Paints the window's decor view white on each resume through the Anko backgroundColor
        // extension.
        window.decorView.backgroundColor = Color.WHITE
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        // Runs the queued actions in the order they were added and then empties the queue, so each
        // runs once, at a point where fragments are resumed and transactions can be committed.
        for (action in doWhenResumed) {
            action()
        }

        doWhenResumed.clear()
    }

    override fun onPause() {
        Adjust.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()

        viewModel.stopUpdatingCoupon()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button is handled here and consumes the event; other items go to the
        // base class.
        return if (item.itemId == android.R.id.home) {
            clickOnUpButton()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Defers handling of PIN screen results until fragments are resumed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes 1 and 2 are PIN_CODE_REQUEST and PIN_LOCK_REQUEST. Their handlers open
        // screens, so they are queued for onResumeFragments and the base class is not called; any
        // other code goes to the base class.
        when (requestCode) {
            1 -> doWhenResumed.add { handlePinCodeResult(resultCode) }
            2 -> doWhenResumed.add { handlePinLockResult(resultCode) }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Merges two endless 30-second tickers. startWith(1L) makes each fire on subscription, so a
     * subscription at 0 s updates the session and the free bets and spins at 0 s, 30 s, 60 s and
     * so on, using the device language code such as "en". flatMap does not wait for the previous
     * call, so slow calls can overlap. The merge completes only if both streams complete, which
     * intervals never do, so it runs until disposed or until either stream errors.
     */
    override fun createSignedInCompletable(): Completable =
        Observable.merge(
            Observable.interval(30L, TimeUnit.SECONDS)
                .startWith(1L)
                .flatMapSingle { viewModel.updateSession() },

            Observable.interval(30L, TimeUnit.SECONDS)
                .startWith(1L)
                .flatMapCompletable { viewModel.updateFreeBetsAndFreeSpins(Locale.getDefault().language) }
                .toObservable<Any>()

        ).ignoreElements()

    /**
     * When subscribed, clears history and then free bets and spins, and completes once both calls
     * return; an exception from either ends the Completable with that error.
     */
    override fun createSignedOutCompletable(): Completable =
        Observable.fromCallable {
            viewModel.clearHistory()
            viewModel.clearFreeBetsAndFreeSpins()
        }.ignoreElements()

    /**
     * RESULT_OK opens PIN settings and result code 4 opens sign-in; any other result does nothing.
     */
    private fun handlePinCodeResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> router.openScreen(PinSettingsPayload())
            4 -> router.openScreen(SignInPayload())
        }
    }

    /**
     * Only result code 4 is acted on, and it opens sign-in.
     */
    private fun handlePinLockResult(resultCode: Int) {
        when (resultCode) {
            4 -> router.openScreen(SignInPayload())
        }
    }

    /**
     * With an empty back stack, up opens the start-side drawer; otherwise it acts like back.
     */
    private fun clickOnUpButton() {
        if (isBackStackEmpty()) {
            drawer.openDrawer(GravityCompat.START)
        } else {
            onBackPressed()
        }
    }

    /**
     * Shows information alert dialog.
     *
     * @param title a title displayed in dialog's header
     * @param message a message displayed in dialog's body
     */
    fun showInfo(title: String?, message: String, shouldLinkify: Boolean) {
        // Builds a message dialog and shows it at once; title may be null, and shouldLinkify is
        // passed through to the attributes.
        dialogFactory
            .create(DialogAttributes.withMessage(title, message, shouldLinkify))
            .show()
    }

    override fun getLayoutResId(): Int = R.layout.a_tablet

    /**
     * Launches drawer.
     */
    override fun openDrawer() {
        drawer.openDrawer(GravityCompat.START)
    }

    override fun closeDrawer() {
        // Closes every open drawer, not only the start one.
        drawer.closeDrawers()
    }

    override fun showFloatingEvent(
        eventId: Int,
        disciplineId: Int,
        isStream: Boolean,
        isMatchCenter: Boolean,
        translationInfo: TranslationInfo
    ) {
        // Goes through the floatingEventInteraction getter to the view model, where isStream and
        // isMatchCenter become its start-with-stream and start-with-match-center flags.
        floatingEventInteraction.acceptMainEventIdAndTranslation(
            eventId,
            disciplineId,
            isStream,
            isMatchCenter,
            translationInfo
        )
    }

    override fun checkUriIsWeb(uri: Uri): Boolean = intentHandler.checkUriIsWeb(uri)

    /**
     * Handles payment result redirects of the app's own scheme.
     */
    override fun handleWebRedirect(uri: Uri): Boolean {
        return when (uri.scheme) {
            "meldalor" -> {
                when (uri.authority) {
                    "paymentFailed" -> {
                        // A failed payment goes one step back before the failure dialog is shown.
                        router.back()

                        dialogFactory
                            .create(
                                DialogAttributes.withMessage(
                                    title = getString(R.string.general_attention),
                                    content = getString(R.string.deposit_fail)
                                )
                            )
                            .show()
                    }
                    "paymentSuccess" -> {
                        // A successful payment exits the modal screen role before the success
                        // dialog is shown.
                        router.exit(ScreenRole.Modal())

                        dialogFactory
                            .create(
                                DialogAttributes.withMessage(
                                    title = getString(R.string.general_success),
                                    content = getString(R.string.deposit_success)
                                )
                            )
                            .show()
                    }
                }

                true
            }
            else -> false
        }
    }

    override fun onSessionExpired(event: SignOutEvent) {
        // The event's type selects the signOut overload backed by the session API updater; that
        // overload completes even on error, so nothing fails here.
        viewModel
            .signOut(event)
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider)
    }

    override fun terminateSession() {
        // With no argument, the overload that defaults to SignOutEvent.Normal is chosen. It
        // completes even when sign-out fails, so the top screen opens as the new root in both
        // cases.
        viewModel
            .signOut()
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider, {
                router.openScreen(TopPayload()) { it.copy(openScreenBehavior = OpenScreenBehavior.Root) }
            })
    }
}
