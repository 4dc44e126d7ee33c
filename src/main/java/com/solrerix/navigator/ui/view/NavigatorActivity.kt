package com.solrerix.navigator.ui.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.supportsBiometricPrompt
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.theme.FragmentToolbarBurgerClickListener
import com.meldalor.R
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.betting.api.domain.data.BetSellState
import com.meldalor.betting.impl.ui.dialog.BetSellCreator
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.web.IDeeplinkHandler
import com.meldalor.core.api.web.IWebRedirectHandler
import com.meldalor.core.commons.helper.DevicePerformanceClassHelper
import com.meldalor.core.commons.payload.PinSettingsPayload
import com.meldalor.core.commons.ui.contract.OnBackPressedHandler
import com.meldalor.core.commons.ui.screenappearrance.ScreenAppearanceManager
import com.meldalor.core.commons.ui.theme.setContentView
import com.meldalor.core.commons.ui.viewgroup.BaseFrameLayout
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.session.api.domain.data.SignOutEvent
import com.meldalor.core.ui.view.activity.BaseWorkerActivity
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.drawer.impl.manager.DrawerManager
import com.meldalor.drawer.impl.ui.view.DrawerFragment
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate
import com.meldalor.navigation.api.NavigatorTransactionListener
import com.meldalor.navigation.api.RoleBoundNavigator
import com.meldalor.navigation.api.domain.IIntentReceiver
import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.navigation.commons.cicerone.SimpleCiceroneNavigator
import com.meldalor.navigator.ui.viewmodel.INavigatorViewModel
import com.meldalor.navigator.ui.viewmodel.NavigatorViewModel
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider
import com.meldalor.pinsettings.commons.utils.BiometricHelper
import com.meldalor.pinsettings.impl.ui.delegate.BiometricViewDelegate
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.top.api.ui.data.TopPayload
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * The app's main screen: hosts the primary navigation container and the drawer, and reacts to the
 * events of the navigator view model (bet sell, onboarding, locale change, app transfer).
 */
@AndroidEntryPoint
class NavigatorActivity : Hilt_NavigatorActivity(),
    NavigatorTransactionListener,
    IDrawerHostView,
    IDeeplinkHandler,
    IWebRedirectHandler,
    FragmentToolbarBurgerClickListener {

    companion object {
        private const val PREFS_NAME = "navigator_prefs"
        private const val KEY_SAVED_BUILD_NUMBER = "saved_build_number"

        /** Request code of the PIN code setup screen. */
        private const val PIN_CODE_REQUEST = 1

        /** Request code of the PIN lock screen. */
        private const val PIN_LOCK_REQUEST = 2

        /** Result code of the PIN screens that asks for a new sign in. */
        private const val RESULT_SIGN_IN = 4

        private const val NOTIFICATIONS_PERMISSION_REQUEST = 100
    }

    @Inject
    internal lateinit var appFeatures: IAppFeatures

    @Inject
    internal lateinit var intentReceiver: IIntentReceiver

    @Inject
    internal lateinit var detachedAudioTranslationViewDelegate: IDetachedAudioTranslationViewDelegate

    @Inject
    internal lateinit var analyticsController: IAnalyticsController

    @Inject
    internal lateinit var pinCodeProvider: IPinCodeProvider

    @Inject
    internal lateinit var localeManager: ILocaleManager

    @Inject
    internal lateinit var devicePerformanceClassHelper: DevicePerformanceClassHelper

    override val viewModelClass: KClass<NavigatorViewModel>
        get() = NavigatorViewModel::class

    override fun getLayoutResId(): Int = R.layout.a_navigator

    override val navigationRole: ScreenRole = ScreenRole.Primary()

    override val screenFrameSpec: ScreenFrameSpec = ScreenFrameSpec(true, true)

    /**
     * Created lazily: resources and the fragment manager are ready only once the activity is
     * attached. Exiting the root screen moves the task to the back.
     */
    override val navigator: RoleBoundNavigator by lazy {
        SimpleCiceroneNavigator(
            this,
            supportFragmentManager,
            R.id.a_navigator_main_content,
            TryToExitAction(this),
            resources.getBoolean(R.bool.is_tablet)
        )
    }

    override val transactionListener: NavigatorTransactionListener
        get() = this

    private lateinit var drawer: DrawerLayout
    private lateinit var fragmentContainer: ViewGroup
    private lateinit var overlayContainer: BaseFrameLayout
    private lateinit var drawerManager: DrawerManager
    private lateinit var screenAppearanceManager: ScreenAppearanceManager

    private var betSellDialog: IDialog? = null
    private var betSellDialogCreator: BetSellCreator? = null
    private var infoDialog: IDialog? = null
    private var shouldHideProgressDialogWhenResumed = false

    /**
     * Actions queued by onActivityResult; they run once fragments are resumed, when fragment
     * transactions are allowed.
     */
    private val doWhenResumed = mutableListOf<() -> Unit>()

    private val drawerFragment: DrawerFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.a_navigator_drawer_fragment) as DrawerFragment
    }

    override fun getInAppNotificationsAnchor(): View = drawer

    override fun getOverlayContainer(): BaseFrameLayout = overlayContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId(), getThemeManager())

        fragmentContainer = findViewById(R.id.a_navigator_main_content)
        overlayContainer = findViewById(R.id.a_navigator_overlay_container)
        drawer = findViewById(R.id.a_navigator_drawer)
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                // The keyboard is hidden so it does not stay open over the drawer.
                hideKeyboard()
                viewModel.acceptDrawerState(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                viewModel.acceptDrawerState(false)
            }
        })

        drawerManager = DrawerManager(drawerFragment)
        // Both managers restore their state before observing, so the first observed values start
        // from the saved state.
        drawerManager.restoreInstanceState(savedInstanceState)
        drawerManager.observe(this)
        screenAppearanceManager = ScreenAppearanceManager(this)
        screenAppearanceManager.restoreInstanceState(savedInstanceState)
        screenAppearanceManager.observe(this)

        // A pending intent is restored before binding, so it is still handled after recreation.
        intentReceiver.restoreInstanceState(savedInstanceState)
        intentReceiver.bindToActivity(this)

        addWindowInsetsListener()

        detachedAudioTranslationViewDelegate.setup(
            viewModel,
            findViewById(R.id.a_navigator_audio_translation_container),
            this
        )

        viewModel.betSellState.observe(this, ::onBetSellStateChanged)
        viewModel.onboardingPayload.observe(this) { payload -> router.openScreen(payload) }
        viewModel.transferInfoState.observe(this) { link -> showTransferInfo(link) }
        viewModel.currentLocale.observe(this) {
            // The screens are rebuilt so that they show texts of the new locale.
            recreate()
        }

        viewModel.initializeChat(this)

        if (savedInstanceState == null) {
            reSignInIfUpdated()
            requestNotificationsPermissionOnce()
        }
    }

    /**
     * Compares the build number saved at the previous start with the running one, so that the
     * view model signs in again after an update, then saves the running build number.
     */
    private fun reSignInIfUpdated() {
        val prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val currentBuildNumber = appMetaInfo.semanticBuildNumber.current
        val savedBuildNumber = prefs.getInt(KEY_SAVED_BUILD_NUMBER, currentBuildNumber)
        viewModel.reSignInAfterUpdate(savedBuildNumber)
        prefs.edit { putInt(KEY_SAVED_BUILD_NUMBER, currentBuildNumber) }
    }

    /**
     * From Android 13 on, notifications need a runtime permission; it is asked for once only.
     */
    private fun requestNotificationsPermissionOnce() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !viewModel.isNotificationPermissionRequested()
        ) {
            viewModel.setNotificationPermissionRequested()
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATIONS_PERMISSION_REQUEST)
        }
    }

    /**
     * The bottom padding is captured once, so repeated inset dispatches add the inset to the
     * original value instead of stacking.
     */
    private fun addWindowInsetsListener() {
        val initialContainerPadding = fragmentContainer.paddingBottom
        drawer.setOnApplyWindowInsetsListener { _, insets ->
            val bottomInset = insets.systemWindowInsetBottom
            fragmentContainer.updatePadding(bottom = initialContainerPadding + bottomInset)
            detachedAudioTranslationViewDelegate.updatePositionAccordingToBottomOffset(bottomInset)
            insets.consumeSystemWindowInsets()
        }
    }

    override fun onTransactionPerformed(
        isAtRoot: Boolean,
        topmostFragment: Fragment?,
        role: ScreenRole,
        screenFrameSpec: ScreenFrameSpec
    ) {
        // Any screen change hides the keyboard so it does not stay open over the new screen.
        hideKeyboard()
        // Only primary-role transactions change the drawer state.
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

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let(analyticsController::notifyOnUriOpen)
        intentReceiver.handleNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        detachedAudioTranslationViewDelegate.onStart(this)
    }

    override fun onResume() {
        super.onResume()
        analyticsController.notifyOnResume()
        viewModel.sendSystemPushSetting(NotificationManagerCompat.from(this).areNotificationsEnabled())
        // The blocking progress dialog is hidden at most once per request.
        if (shouldHideProgressDialogWhenResumed) {
            router.hideBlockingProgressDialog()
        }
        shouldHideProgressDialogWhenResumed = false
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        doWhenResumed.forEach { it.invoke() }
        doWhenResumed.clear()
    }

    override fun onPause() {
        if (!suppressOnPauseActions) {
            analyticsController.notifyOnPause()
        }
        super.onPause()
    }

    override fun onStop() {
        detachedAudioTranslationViewDelegate.onStop(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Dialogs are dismissed so they do not outlive their window.
        betSellDialog?.dismiss()
        infoDialog?.dismiss()
        viewModel.releaseChat(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // PIN results are handled once the fragments are resumed.
        when (requestCode) {
            PIN_CODE_REQUEST -> doWhenResumed += { handlePinCodeResult(resultCode) }
            PIN_LOCK_REQUEST -> doWhenResumed += { handlePinLockResult(resultCode) }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawers()
        } else {
            // The main content is asked through either contract of that name, as the modal container asks.
            val content = supportFragmentManager.findFragmentById(R.id.a_navigator_main_content)
            val isHandled = (content as? OnBackPressedHandler)?.handleBackPressed()
                ?: (content as? com.solrerix.ui.core.mvvm.contract.OnBackPressedHandler)?.handleBackPressed()
            if (isHandled != true) router.back()
        }
    }

    /**
     * While signed in, the session is refreshed every 30 seconds, the first time at once.
     */
    override fun createSignedInCompletable(): Completable =
        Observable
            .interval(30L, TimeUnit.SECONDS)
            .startWith(1L)
            .flatMapSingle { viewModel.updateSession() }
            .ignoreElements()

    override fun createSignedOutCompletable(): Completable =
        Completable.fromCallable {
            viewModel.clearHistory()
            viewModel.clearFreeBetsAndFreeSpins()
        }

    private fun handlePinCodeResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                router.openScreen(PinSettingsPayload())
                offerBiometrics()
            }
            RESULT_SIGN_IN -> router.openScreen(SignInPayload())
        }
    }

    private fun handlePinLockResult(resultCode: Int) {
        if (resultCode == RESULT_SIGN_IN) {
            router.openScreen(SignInPayload())
        }
    }

    /**
     * Once a PIN is set, a device with biometrics is offered to sign in by biometrics too. The
     * dialog closes after a successful biometric check.
     */
    private fun offerBiometrics() {
        if (!supportsBiometricPrompt() || pinCodeProvider.isBiometricsEnabled) return

        val dialog = Ref.ObjectRef<IDialog?>()
        val biometricViewDelegate = BiometricViewDelegate(
            activity = this,
            vmDelegate = viewModel,
            biometricHelper = BiometricHelper(),
            lifecycleOwner = this,
            onSuccess = {
                pinCodeProvider.enableBiometrics()
                DismissPinCodeDialogAction(dialog).invoke()
            }
        )
        dialog.element = router.obtainDialog(
            SimpleMessageContentCreator(
                IStringVO.Resource(R.string.message_enable_auth_by_biometrics),
                config = DialogContentConfig.build {
                    title = IStringVO.Resource(R.string.title_enable_auth_by_biometrics)
                    addPrimaryButton(
                        text = IStringVO.Resource(R.string.general_option_yes),
                        dismissOnClick = false,
                        onClick = PinCodeSetupBiometricCallback(biometricViewDelegate)
                    )
                    addSecondaryButton(text = IStringVO.Resource(R.string.general_option_no))
                }
            )
        ).apply { show() }
    }

    /**
     * Tells that the app moves to another one and offers the link to download it.
     */
    private fun showTransferInfo(link: String?) {
        infoDialog = router.obtainDialog(
            SimpleMessageContentCreator(
                IStringVO.Resource(R.string.transfer_info_message),
                config = DialogContentConfig.build {
                    title = IStringVO.Resource(R.string.transfer_info_title)
                    if (!link.isNullOrBlank()) {
                        addPrimaryButton(text = IStringVO.Resource(R.string.transfer_info_download)) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                        }
                    }
                    addSimpleDismissButton()
                }
            )
        ).apply { show() }
    }

    override fun openDrawer() {
        drawer.openDrawer(Gravity.START)
    }

    /** The burger of a drawer page's toolbar (about, bonuses) opens the drawer. */
    override fun onFragmentToolbarBurgerClick() = openDrawer()

    override fun closeDrawer() {
        drawer.closeDrawers()
    }

    override fun lockDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun unlockDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun openScreenByDeeplink(uri: Uri) {
        analyticsController.notifyOnUriOpen(uri)
        handleUrl(uri.toString())
    }

    override fun checkUriIsWeb(uri: Uri): Boolean = intentHandler.checkUriIsWeb(uri)

    /**
     * Only the app's own scheme is handled here, and any such URI returns true. A successful
     * payment is reported and the payment screen closed; a failed one only steps back. Any other
     * authority opens the top screen.
     */
    override fun handleWebRedirect(uri: Uri): Boolean {
        if (uri.scheme != "meldalor") return false
        when (uri.authority) {
            "paymentSuccess" -> {
                intentHandler.sendSuccessfulDepositMessage()
                router.back()
                showInfo(R.string.general_success, R.string.deposit_success)
            }
            "paymentFailed" -> {
                router.back()
                showInfo(R.string.general_attention, R.string.deposit_fail)
            }
            else -> router.openScreen(TopPayload(), RootScreenConfigMapper)
        }
        return true
    }

    private fun showInfo(titleRes: Int, messageRes: Int) {
        infoDialog = router.obtainDialog(
            SimpleMessageContentCreator(
                IStringVO.Resource(messageRes),
                config = DialogContentConfig.build {
                    title = IStringVO.Resource(titleRes)
                    addSimpleDismissButton()
                }
            )
        ).apply { show() }
    }

    override fun onSessionExpired(event: SignOutEvent) {
        viewModel.signOut(event)
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe()
    }

    /**
     * The top screen opens as the new root once sign out completes.
     */
    override fun terminateSession() {
        viewModel.signOut()
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe {
                router.openScreen(TopPayload(), TerminateSessionScreenConfigMapper)
            }
    }

    /**
     * Failure shows an error dialog and Confirm creates the sell dialog; every other state goes to
     * the content of the dialog that is open.
     */
    private fun onBetSellStateChanged(state: BetSellState) {
        when (state) {
            is BetSellState.Failure -> {
                betSellDialog = router.obtainDialog(
                    SimpleMessageContentCreator(
                        IStringVO.Plain(state.errorData.getUiDescription(this)),
                        config = DialogContentConfig.build {
                            title = IStringVO.Resource(R.string.err)
                            addSimpleDismissButton()
                        }
                    )
                ).apply { show() }
            }
            is BetSellState.Confirm -> {
                val creator = BetSellCreator(
                    state = state,
                    onCancelClickListener = {
                        viewModel.sellCancel()
                        betSellDialog?.dismiss()
                    },
                    onSellClickListener = { marker, amount, couponKind ->
                        viewModel.sellCoupon(marker, amount, couponKind)
                    },
                    appFeatures = appFeatures
                )
                betSellDialogCreator = creator
                // Dismissing or cancelling the dialog cancels the sale.
                betSellDialog = router.obtainDialog(creator).apply {
                    setOnDismissListener { viewModel.sellCancel() }
                    setOnCancelListener { viewModel.sellCancel() }
                    show()
                }
            }
            else -> betSellDialogCreator?.contentView?.renderState(state)
        }
        // While loading, the dialog cannot be cancelled, so the sale is not left half-way.
        betSellDialog?.setCancelable(state !is BetSellState.Loading)
    }
}
