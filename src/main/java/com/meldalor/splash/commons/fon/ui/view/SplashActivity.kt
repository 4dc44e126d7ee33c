/*
 * Runs the startup splash screen: it prepares the window, picks a splash layout from the current
 * theme, app variant, device performance class and a stored flag, and then waits for the view
 * model's startup result. The activity only lays out content once the screen orientation matches
 * the one required for the device class (landscape on tablets, portrait otherwise); on other
 * passes it only requests that orientation. Each startup result either routes onward (the
 * access-denied screen, the geo-denied activity or the main screen, in that order of precedence)
 * or shows the error container with a retry button. The navigator is bound in onCreate, set in
 * onResumeFragments, removed in onPause and unbound in onDestroy, so it is attached only while the
 * activity is resumed.
 */
package com.meldalor.splash.commons.fon.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.view.updatePadding
import com.solrerix.geoblock.impl.fon.ui.view.GeoAccessDeniedActivity
import com.solrerix.ui.core.common.ext.applicationVersionCode
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.getNotificationManager
import com.solrerix.ui.core.common.ext.getStatusBarHeight
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.helper.DevicePerformanceClassHelper
import com.meldalor.core.commons.payload.AppAccessDeniedPayload
import com.meldalor.core.commons.payload.MainScreenPayload
import com.meldalor.core.commons.ui.theme.setContentView
import com.meldalor.core.commons.utils.Environment
import com.meldalor.core.impl.fon.ui.theme.AppTheme
import com.meldalor.geoblock.api.domain.data.GeoAccessCheckResult
import com.meldalor.geoblock.impl.fon.ui.view.vo.GeoAccessDeniedVO
import com.meldalor.navigation.api.INavigable
import com.meldalor.navigation.api.INavigationHost
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.NavigatorTransactionListener
import com.meldalor.navigation.api.RoleBoundNavigator
import com.meldalor.navigation.api.domain.data.ScreenLinking
import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.navigation.commons.cicerone.SimpleCiceroneNavigator
import com.meldalor.splash.commons.fon.R
import com.meldalor.splash.commons.fon.ui.viewmodel.ISplashViewModel
import com.meldalor.splash.commons.fon.ui.viewmodel.SplashViewModel
import com.meldalor.splash.commons.fon.ui.vo.ScreenOrientation
import com.meldalor.splash.commons.fon.ui.vo.StartupResult
import com.meldalor.splash.commons.fon.ui.widget.SplashTextAnimationWidget
import com.meldalor.splash.commons.fon.ui.widget.SponsorLogosAnimationWidget
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), INavigationHost {

    /**
     * FLAG_EXIT is an intent extra that makes onCreate finish the activity; the other two name the
     * shared-preferences file and the boolean key that the FON_RU branch of setUp toggles on each
     * splash.
     */
    companion object {
        const val FLAG_EXIT = "flag_exit"
        const val IS_DEFAULT_SPLASH_SHOWN_LAST_TIME = "isLastSplashOvechkin"
        const val PREFS_NAME = "splash_ru_prefs"
    }

    // Вью инициализируем после inflate только
    private lateinit var retryBtn: Button
    private lateinit var errorContainer: View
    private lateinit var errorTextTv: TextView
    private lateinit var themeSpecificSplashContainer: ViewGroup

    @Inject
    internal lateinit var appMetaInfo: IAppMetaInfo

    @Inject
    internal lateinit var devicePerformanceClassHelper: DevicePerformanceClassHelper

    @Inject
    internal lateinit var router: IRouter

    @Inject
    internal lateinit var injectedNavigable: INavigable

    @Inject
    internal lateinit var iThemeManager: IThemeManager

    /**
     * No transaction listener is supplied, so navigator transactions are not observed from this
     * host.
     */
    override val transactionListener: NavigatorTransactionListener? = null

    override val navigationRole: ScreenRole = ScreenRole.Primary()

    override val screenFrameSpec: ScreenFrameSpec = ScreenFrameSpec(
        true,
        true
    )

    /**
     * Built lazily on first access, so supportFragmentManager and resources are read only after
     * the activity exists; the exit callback passed in is tryToExit, which finishes this activity.
     */
    override val navigator: RoleBoundNavigator
        by lazy {
            SimpleCiceroneNavigator(
                this,
                supportFragmentManager,
                0,
                { tryToExit() },
                resources.getBoolean(R.bool.is_tablet)
            )
        }

    override val navigable: INavigable
        get() = injectedNavigable

    /**
     * The viewModel provided for this class is cast to ISplashViewModel wherever the
     * splash-specific calls are needed.
     */
    override val viewModelClass: KClass<SplashViewModel>
        get() = SplashViewModel::class

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and reads only the launching intent, so a notification that
        // opened the app is dismissed even on a pass that only requests a rotation.
        cancelNotificationsWithActions()
        val decorView = window.decorView
        // LAYOUT_STABLE and LAYOUT_FULLSCREEN let content draw under the status bar; this is why
        // setUp later pads some logo containers by the status-bar height.
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window?.navigationBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)

        // tryToExit only calls finish(), so the rest of onCreate still runs on this pass.
        if (intent.getBooleanExtra(FLAG_EXIT, false)) {
            tryToExit()
        }

        // This clears hasNeverRun in the stored Environment on every start of the splash.
        Environment.Accessor(this).update {
            it.copy(
                hasNeverRun = false
            )
        }

        // The required orientation comes from the is_tablet resource: for example, is_tablet true
        // with the device held in portrait gives LANDSCAPE versus PORTRAIT, so the else branch
        // runs.
        val requiredOrientation = if (resources.getBoolean(R.bool.is_tablet)) {
            ScreenOrientation.LANDSCAPE
        } else {
            ScreenOrientation.PORTRAIT
        }
        val currentOrientation =
            ScreenOrientation.fromConfigOrientation(this.resources.configuration.orientation)
        // Content, setUp, the startupResult observer and the push report happen only on a pass
        // where the orientation already matches; a mismatched pass sets no layout, so none of the
        // lateinit views are assigned on it.
        if (currentOrientation == requiredOrientation) {
            setContentView(R.layout.a_splash, getThemeManager())
            setUp()

            (viewModel as ISplashViewModel).startupResult.observe(this) { startupResult ->
                completePreparing(startupResult)
            }

            sendPushOpenedReport()
        } else {
            // Asks the system for the required orientation; the layout is not set on this pass.
            this.requestedOrientation = requiredOrientation.activityInfoOrientation
        }

        bindNavigator()
    }
    
    override fun onResumeFragments() {
        super.onResumeFragments()

        setNavigator()
    }
    
    override fun onPause() {
        // The navigator is removed before super.onPause, so no navigation commands are applied to
        // this activity while it is not resumed.
        removeNavigator()

        super.onPause()
    }

    override fun onDestroy() {
        unbindNavigator()

        super.onDestroy()
    }

    /**
     * Assigns the shared error views, wires retry, and then inflates into
     * themeSpecificSplashContainer at most one theme-specific layout. For a high performance class
     * it starts the animated widgets; otherwise it shows static images instead.
     */
    private fun setUp() {
        // Drawable resources handed to SponsorLogosAnimationWidget.createAnimation in every branch
        // that starts that widget.
        val sponsorLogos = listOf(
            R.drawable.ic_rfs,
            R.drawable.ic_fon_krf,
            R.drawable.ic_khl_fon,
            R.drawable.ic_logo_cska,
            R.drawable.ic_metallurg,
            R.drawable.ic_logo_rostov,
            R.drawable.ic_logo_loko,
            R.drawable.ic_logo_crystal,
            R.drawable.ic_awangard,
            R.drawable.ic_chernomorec,
            R.drawable.ic_salavat,
            R.drawable.ic_logo_akron,
            R.drawable.ic_wings_of_soviets,
            R.drawable.ic_logo_rubin,
            R.drawable.ic_logo_2drots,
            R.drawable.ic_loko_hockey,
            
        )

        errorContainer = findViewById(R.id.a_splash_error_container)
        errorTextTv = findViewById(R.id.a_splash_error_text_tv)
        retryBtn = findViewById(R.id.a_splash_retry_btn)
        themeSpecificSplashContainer = findViewById(R.id.theme_specific_splash_container)

        // Retry first hides the error container and then, 1500 ms later and posted on that view,
        // asks the view model to fetch the config again; a new result then arrives through the
        // startupResult observer.
        retryBtn.setOnClickListener {
            if (!errorContainer.isGone) {
                errorContainer.isVisible = false
            }
            errorContainer.postDelayed({
                (viewModel as ISplashViewModel).retryConfigRetrieval()
            }, 1500)
        }

        val devicePerformanceClass = devicePerformanceClassHelper.getDevicePerformanceClass()
        // The theme is looked up by the theme manager's current id among the themes of this app
        // variant; if no id matches, theme is null and the else branch leaves the container empty.
        val theme = AppTheme.getAllThemes(appMetaInfo.appVariant).firstOrNull {
            it.id == getThemeManager().getThemeId()
        }

        when (theme) {
            AppTheme.FonLoko-> {
                LayoutInflater.from(this).inflate(
                    R.layout.s_splash_loko_v2,
                    themeSpecificSplashContainer,
                    true
                )
                // Each theme branch gives the navigation bar its own colour attribute, replacing
                // the transparent colour set in onCreate.
                window?.navigationBarColor = getColorAttr(R.attr.color_custom_loko_nav)

                if (devicePerformanceClass == DevicePerformanceClassHelper.DevicePerformanceClass.HIGH) {
                    findViewById<ImageView>(R.id.bottom_iv_loko_text).run {
                        if (!isVisible) {
                            isVisible = true
                        }
                    }
                    // createAnimation is called only after the widget is made visible.
                    findViewById<SponsorLogosAnimationWidget>(R.id.sponsor_logos_animation).run {
                        if (!isVisible) {
                            isVisible = true
                        }

                        createAnimation(sponsorLogos)
                    }
                } else {
                    findViewById<ImageView>(R.id.bottom_iv_loko).run {
                        if (!isVisible) {
                            isVisible = true
                        }
                    }
                }
            }

            AppTheme.Fon2DROTS -> {
                // Logo 2drots
                val matrix = ColorMatrix()
                val paint = Paint()
                matrix.setSaturation(0f)
                paint.colorFilter = ColorMatrixColorFilter(matrix)

                LayoutInflater.from(this).inflate(
                    R.layout.s_splash_2drots,
                    themeSpecificSplashContainer,
                    true
                )
                window?.navigationBarColor = getColorAttr(R.attr.color_custom_2drots_nav)

                if (devicePerformanceClass == DevicePerformanceClassHelper.DevicePerformanceClass.HIGH) {
                    findViewById<SponsorLogosAnimationWidget>(R.id.sponsor_logos_animation).run {
                        // A hardware layer drawn with this paint applies the grey filter to
                        // everything the widget draws, including each sponsor logo.
                        setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                        if (!isVisible) {
                            isVisible = true
                        }

                        createAnimation(sponsorLogos)
                    }
                } else {
                    findViewById<ImageView>(R.id.bottom_iv_logos).run {
                        if (!isVisible) {
                            isVisible = true
                        }

                        colorFilter = ColorMatrixColorFilter(matrix)
                    }
                }
            }

            AppTheme.FonCska -> {
                LayoutInflater.from(this).inflate(
                    R.layout.s_splash_cska_v2,
                    themeSpecificSplashContainer,
                    true
                )
                window?.navigationBarColor = getColorAttr(R.attr.color_custom_cska_nav)

                if (devicePerformanceClass == DevicePerformanceClassHelper.DevicePerformanceClass.HIGH) {
                    findViewById<ImageView>(R.id.bottom_iv_cska_text).run {
                        if (!isVisible) {
                            isVisible = true
                        }
                    }
                    findViewById<SponsorLogosAnimationWidget>(R.id.sponsor_logos_animation).run {
                        if (!isVisible) {
                            isVisible = true
                        }

                        createAnimation(sponsorLogos)
                    }
                } else {
                    // On lower performance classes the CSKA theme shows the static bottom
                    // ConstraintLayout instead of the animated text and logos.
                    findViewById<ConstraintLayout>(R.id.bottom_cska_static).run {
                        if (!isVisible) {
                            isVisible = true
                        }
                    }
                }
            }

            AppTheme.FonLight,
            AppTheme.FonDark,
            AppTheme.FonRetro -> {
                // The default themes get a variant-specific splash only for FON_BY, FON_RU and
                // FON_KZ on a HIGH performance class; any other combination inflates nothing and
                // keeps the transparent navigation bar.
                if (listOf(
                        AppVariant.FON_BY,
                        AppVariant.FON_RU,
                        AppVariant.FON_KZ
                    ).contains(appMetaInfo.appVariant)
                    &&
                    devicePerformanceClass == DevicePerformanceClassHelper.DevicePerformanceClass.HIGH
                ) {
                    // Holds the view whose top padding must clear the status bar, or null when the
                    // chosen layout has no such container.
                    val paddingContainer : ViewGroup? =
                        when (appMetaInfo.appVariant) {
                        AppVariant.FON_BY -> {
                            val sp = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                            // A missing key reads as false, so on a first start FON_BY shows
                            // s_splash_by_2.
                            val isLastSplashOvechkin = sp.getBoolean(IS_DEFAULT_SPLASH_SHOWN_LAST_TIME, false)

                            // This branch only reads the stored flag; it is written in the FON_RU
                            // branch.
                            val layoutResId = if (isLastSplashOvechkin) {
                                R.layout.s_splash_by
                            } else {
                                R.layout.s_splash_by_2
                            }

                            LayoutInflater.from(this).inflate(
                                layoutResId,
                                themeSpecificSplashContainer,
                                true
                            )

                            findViewById<FrameLayout>(R.id.logo_top_container)
                        }

                        AppVariant.FON_RU -> {
                            val sp = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                            // The flag alternates the FON_RU splash between launches: stored false
                            // (or absent) shows s_splash_animated and writes true; the next launch
                            // reads true, shows s_splash_ovechkin and writes false.
                            val isLastSplashOvechkin = sp.getBoolean(IS_DEFAULT_SPLASH_SHOWN_LAST_TIME, false)

                            val logoTopContainer: ViewGroup? = if (isLastSplashOvechkin) {
                                LayoutInflater.from(this).inflate(
                                    R.layout.s_splash_ovechkin,
                                    themeSpecificSplashContainer,
                                    true
                                )
                                findViewById<SponsorLogosAnimationWidget>(R.id.sponsor_logos_animation).run {
                                    if (!isVisible) {
                                        isVisible = true
                                    }

                                    createAnimation(sponsorLogos)
                                }

                                findViewById<FrameLayout>(R.id.logo_top_container)
                            } else {
                                LayoutInflater.from(this).inflate(
                                    R.layout.s_splash_animated,
                                    themeSpecificSplashContainer,
                                    true
                                )
                                findViewById<SplashTextAnimationWidget>(R.id.splash_text_animation).run {
                                    if (!isVisible) {
                                        isVisible = true
                                    }

                                    createAnimation()
                                }

                                // The animated text layout has no top logo container to pad, so
                                // the result is null.
                                null
                            }

                            // Written after inflation, using the value read before it, so the next
                            // launch gets the other layout.
                            sp.edit {
                                putBoolean(IS_DEFAULT_SPLASH_SHOWN_LAST_TIME, !isLastSplashOvechkin)
                            }

                            logoTopContainer
                        }

                        AppVariant.FON_KZ -> {
                            LayoutInflater.from(this).inflate(
                                R.layout.s_splash_kz,
                                themeSpecificSplashContainer,
                                true
                            )

                            findViewById<FrameLayout>(R.id.logo_top_container)
                        }

                        else -> {
                            // по сути, сюда никогда мы не должны попасть.
                            null
                        }
                    }

                    // Because the window is laid out fullscreen, the logo container is pushed down
                    // by exactly the status-bar height so it starts below the status bar.
                    paddingContainer?.let {
                        it.updatePadding(
                            top = getStatusBarHeight()
                        )
                    }

                    window?.navigationBarColor = getColorAttr(R.attr.color_custom_ovechkin)
                }
            }

            else -> {
                // pass
            }
        }
    }

    /**
     * Turns a startup result into either navigation or an on-screen error. Success first checks
     * the theme and then access rules, and each error case shows errorContainer with its own
     * message.
     */
    private fun completePreparing(startupResult: StartupResult) {
        when (startupResult) {
            is StartupResult.Success -> {
                val currentTheme = AppTheme.getAllThemes(appMetaInfo.appVariant).firstOrNull {
                    it.id == getThemeManager().getThemeId()
                }

                // A fan theme that the remote config no longer lists is replaced with the
                // variant's default theme; a missing features block or list counts as empty, so
                // any fan theme is reset then.
                if (currentTheme != null) {
                    val availableThemes = startupResult.config.features?.fanThemes.orEmpty()
                    if (currentTheme.isFanTheme && currentTheme.id !in availableThemes) {
                        getThemeManager().setTheme(AppTheme.getDefaultTheme(appMetaInfo.appVariant).id)
                    }
                }

                // Comparing with true makes a missing features block, setting or build list count
                // as not denied.
                val isGlobalAccessDenied =
                    startupResult.config.features?.appAccessDeniedSettings?.isEnabled == true
                // Denied when the build list contains this installed version code; for example, a
                // list of [512, 513] blocks version code 513 only.
                val isConfigAccessDenied =
                    startupResult.config.features?.accessDeniedForBuilds?.buildNumbers?.contains(
                        applicationVersionCode()
                    ) == true

                val isAccessAllowed = !isGlobalAccessDenied && !isConfigAccessDenied
                // Global or per-build denial wins over the geo check, which is evaluated only when
                // access is allowed.
                if (!isAccessAllowed) {
                    startAccessDeniedActivity()
                } else {

                    val geoAccessCheckResult = startupResult.geoAccessCheckResult
                    // Geo blocking applies to release builds always and to debug builds only when
                    // shouldUseGeoBlockOnDebug is set; otherwise a Disallowed result still leads
                    // to the main screen.
                    if (geoAccessCheckResult is GeoAccessCheckResult.Disallowed && (!appMetaInfo.isDebug
                                || appMetaInfo.shouldUseGeoBlockOnDebug)
                    ) {
                        startGeoAccessDeniedActivity(geoAccessCheckResult)
                    } else {
                        startMainActivity()
                    }
                }
            }

            is StartupResult.Error -> {
                // The error's own UI description is shown, and the retry button stays as it is.
                errorTextTv.setText(startupResult.error.getUiDescription(this))
                if (!errorContainer.isVisible) {
                    errorContainer.isVisible = true
                }
            }

            is StartupResult.SecurityCheckFailed -> {
                errorTextTv.setText(R.string.splash_security_error)
                // A failed security check hides retry, so the error container offers no way to
                // restart the config request.
                if (!retryBtn.isGone) {
                    retryBtn.isVisible = false
                }
                if (!errorContainer.isVisible) {
                    errorContainer.isVisible = true
                }
            }

            StartupResult.ConfigNotFound -> {
                errorTextTv.setText(R.string.err_unknown)
                if (!errorContainer.isVisible) {
                    errorContainer.isVisible = true
                }
            }
        }
    }

    private fun startMainActivity() {
        // для анимации остановки и запоминания точки для продолжения
        val sponsorStartX = findViewById<SponsorLogosAnimationWidget>(R.id.sponsor_logos_animation)?.stopAnimation()
        val animationIndex = findViewById<SplashTextAnimationWidget>(R.id.splash_text_animation)?.stopAnimation()

        val data = intent?.data
        // The values are written into the launching intent's own extras. If that intent has no
        // extras, a new bundle carries the animation positions instead.
        val extras = (intent?.extras ?: Bundle()).apply {
            sponsorStartX?.let {
                putFloat(MainScreenPayload.SPONSORS_START_X, it)
            }
            animationIndex?.let {
                putInt(MainScreenPayload.ANIMATION_SET_INDEX, it)
            }
        }

        // The original deep-link data and the extras travel to the main screen together with the
        // animation positions, so its matching animations can start from where the splash left
        // off.
        router.openScreen(
            MainScreenPayload(
                data,
                extras
            )
        )
        finish()

        // Called after finish() to suppress the exit transition animation.
        overridePendingTransition(0, 0)
    }

    private fun startAccessDeniedActivity() {
        // The splash is finished before the access-denied screen is opened, so back navigation
        // cannot return to it.
        finish()
        router.openScreen(AppAccessDeniedPayload())
    }

    private fun startGeoAccessDeniedActivity(geoAccessDisallowed: GeoAccessCheckResult.Disallowed) {
        // Restricted carries the config-provided restriction text resolved against this context;
        // Error carries a generic temporarily-unavailable message.
        val accessDeniedInfo: GeoAccessDeniedVO = when (geoAccessDisallowed) {
            is GeoAccessCheckResult.Disallowed.Restricted ->
                GeoAccessDeniedVO.Restricted(geoAccessDisallowed.restrictionText.get(this))

            is GeoAccessCheckResult.Disallowed.Error ->
                GeoAccessDeniedVO.Error(getString(R.string.err_temporarily_unavailable))
        }

        finish()
        val intent = Intent(this, GeoAccessDeniedActivity::class.java)
        // The new intent inherits the launching intent's data and all of its extras, then adds the
        // denial info under the access_denied_info key.
        this.intent?.let { currentIntent ->
            intent.data = currentIntent.data
            intent.putExtras(currentIntent)
        }
        intent.putExtra("access_denied_info", accessDeniedInfo)
        this.startActivity(intent)
    }

    private fun tryToExit() {
        finish()
    }

    /**
     * Only intents carrying a screen-linking extra or a url_action extra are checked;
     * origin_notif_id reads as 0 when absent, and 0 is treated as having no notification to
     * cancel.
     */
    private fun cancelNotificationsWithActions() {
        val intentExtras = intent.extras
        if (
            intentExtras?.containsKey(ScreenLinking.EXTRA) == true ||
            intentExtras?.containsKey("url_action") == true
        ) {
            val originNotificationId = intentExtras.getInt("origin_notif_id")
            if (originNotificationId != 0) {
                getNotificationManager().cancel(originNotificationId)
            }
        }
    }

    private fun sendPushOpenedReport() {
        // Without a push_id extra no report is sent; button_id may be null and is passed through
        // as is.
        val pushId = intent.extras?.getString("push_id") ?: return
        val buttonId = intent.extras?.getString("button_id")

        (viewModel as ISplashViewModel).sendPushOpenedReport(pushId, buttonId)
    }
}
