/*
 * Android application entry point that sets up the app's libraries and services only inside the
 * main process; other processes get just a WebView data directory suffix. Hilt injects the
 * lateinit fields during super.onCreate(), and only then does the main-process branch use them to
 * initialise logging, storage, fonts, translations, analytics, payments and error strings. One
 * lifecycle-callbacks object is registered for all activities and also handed to analytics as its
 * deeplink handler. Later, memory-trim events go to both image managers, and configuration changes
 * go to the locale manager.
 */
package com.solrerix.app

import android.app.Application
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.emoji2.bundled.BundledEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.ui.image.ImageManager as CoreImageManager
import com.facebook.stetho.Stetho
import com.meldalor.MeldalorActivityLifecycleCallbacks
import com.meldalor.analytics.api.domain.AnalyticsInitBundle
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.data.ErrorDataConfig
import com.meldalor.core.commons.lifecycle.ApplicationLifecycleOwner
import com.meldalor.core.network.api.network.util.NetworkUtils
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.util.app.ProcessUtil
import com.meldalor.pinsettings.api.domain.agent.IPinWasEnteredAgent
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider
import com.meldalor.process.web.domain.repository.IProcessDataRepository
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC
import com.google.firebase.FirebaseApp
import com.lokalise.sdk.Lokalise
import dagger.android.DispatchingAndroidInjector
import dagger.hilt.android.HiltAndroidApp
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.paperdb.Paper
import io.reactivex.plugins.RxJavaPlugins
import java.util.Locale
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import ru.bkfon.R
import ru.zalvovik.mobile.paymentsdk.ZalvovikPaymentSdk
import timber.log.Timber
import zendesk.chat.Chat

/**
 * Hilt generates the Hilt_BettingApplication base class, and its onCreate performs the field
 * injection, so no injected field may be read before super.onCreate() returns.
 */
@HiltAndroidApp
class BettingApplication : Hilt_BettingApplication() {

    /**
     * Each lateinit field throws UninitializedPropertyAccessException if read before injection,
     * for example from a member initializer.
     */
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject lateinit var appLifecycleOwner: ApplicationLifecycleOwner

    @Inject lateinit var localeManager: ILocaleManager

    @Inject lateinit var sessionWatcher: ISessionController

    @Inject lateinit var sessionRestrictionUC: ISessionRestrictionUC

    @Inject lateinit var processDataRepository: IProcessDataRepository

    @Inject lateinit var pinWasEnteredAgent: IPinWasEnteredAgent

    @Inject lateinit var pinCodeProvider: IPinCodeProvider

    @Inject lateinit var timberTree: Timber.Tree

    @Inject lateinit var appMetaInfo: IAppMetaInfo

    @Inject lateinit var analyticsController: IAnalyticsController

    override fun onCreate() {
        // This has to run first because it fills every @Inject field used below.
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 each process that uses WebView needs its own data directory suffix,
            // and it has to be set before any WebView is created, so this comes ahead of the
            // other setup and of the main-process check below.
            val processName = Application.getProcessName()
            if (packageName != processName) WebView.setDataDirectorySuffix(processName)
        }

        // The main process is named after the package, while a secondary process carries a suffix;
        // for example, "pkg" matches the check but "pkg:remote" does not and skips all setup.
        val currentProcessName = ProcessUtil.getProcessNameByPid(this, Process.myPid())
        val packageName: String = packageName

        if (packageName == currentProcessName) {
            // note: наличие этого кода гарантирует нам что мы не будем инициализировать
            // приложение много раз
            FirebaseApp.initializeApp(this)

            ImageManager.initialize(this@BettingApplication)
            CoreImageManager.initialize(this@BettingApplication)

            // Planting the injected tree here sends Timber calls from the later steps, and from
            // the Rx handler, to that tree.
            Timber.plant(timberTree)

            appLifecycleOwner.register()

            // Paper must be initialised before any component reads or writes a Paper book.
            Paper.init(applicationContext)

            initializeCalligraphy()
            initializeLokalise()

            initializeStetho()

            initializeEmojiCompat()
            // Without a global handler, RxJava 2 passes undeliverable errors to the thread's
            // uncaught-exception handler, which crashes the app; here they are only logged.
            RxJavaPlugins.setErrorHandler { Timber.e(it) }

            if (appMetaInfo.isDebug) {
                HttpsURLConnection.setDefaultSSLSocketFactory(
                    NetworkUtils.createSSLSocketFactory(
                        NetworkUtils.createUnsafeNonValidatingTrustManager()
                    )
                )
            }

            // Inside this branch isDebug is true, so content debugging is enabled only for debug
            // builds.
            if (appMetaInfo.isDebug) {
                try {
                    WebView.setWebContentsDebuggingEnabled(appMetaInfo.isDebug)
                } catch (exc: PackageManager.NameNotFoundException) {
                    Timber.e(exc)
                }
            }

            // The same instance is registered for activity events and supplies
            // requestScreenByDeeplink to analytics, so deeplinks from analytics reach the state
            // these callbacks hold.
            val activityCallbacks = MeldalorActivityLifecycleCallbacks(
                pinCodeProvider,
                sessionRestrictionUC,
                sessionWatcher,
                appMetaInfo.appVariant,
                pinWasEnteredAgent,
                processDataRepository
            )

            registerActivityLifecycleCallbacks(activityCallbacks)

            analyticsController.initialize(
                AnalyticsInitBundle(
                    adjustApiKey = "YOUR_ANALYTICS_APP_ID",
                    appsFlyerApiKey = "YOUR_ANALYTICS_ACCOUNT_ID"
                ),
                activityCallbacks::requestScreenByDeeplink
            )
            // The payment SDK starts only for two app variants; isRunningTestApi picks the token,
            // the scheme string and the server together, so all three always point at the same
            // environment.
            if (appMetaInfo.appVariant == AppVariant.PARIBET_RU || appMetaInfo.appVariant == AppVariant.FON_RU) {
                ZalvovikPaymentSdk.init(
                    context = this,
                    clientToken = if (appMetaInfo.isRunningTestApi) "YOUR_ZALVOVIK_TEST_CLIENT_TOKEN" else "YOUR_ZALVOVIK_PROD_CLIENT_TOKEN",
                    paymentSchemeName = if (appMetaInfo.isRunningTestApi) getString(R.string.zalvovik_sdk_payment_scheme_test) else getString(
                        R.string.zalvovik_sdk_payment_scheme_prod
                    ),
                    selectedServer = if (appMetaInfo.isRunningTestApi) ZalvovikPaymentSdk.Server.DEMO else ZalvovikPaymentSdk.Server.PROD,
                )
            }

            initializeChat()
            // The error texts are stored as resource references, not resolved strings, so they
            // follow the locale when they are finally shown.
            initializeErrorDataConfig()
        }
    }

    private fun initializeStetho() {
        Stetho.initializeWithDefaults(this)
    }

    private fun initializeCalligraphy() {
        // Calligraphy reads the font from the fontPath attribute on each inflated view;
        // ViewPump.init installs this interceptor for the whole process.
        val viewPump = ViewPump.builder()
            .addInterceptor(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setFontAttrId(R.attr.fontPath)
                        .build()
                )
            )
            .build()
        ViewPump.init(viewPump)
    }

    private fun initializeLokalise() {
        Lokalise.init(this, "YOUR_LOKALISE_SDK_TOKEN", "YOUR_LOKALISE_PROJECT_ID")
        // Debug builds receive pre-release translations; other builds receive only released ones.
        Lokalise.setPreRelease(appMetaInfo.isDebug)

        // Each locale emission passes the language code and the three-letter country code to
        // Lokalise, then fetches translations for the new locale.
        localeManager.rxLocale.subscribe { locale: Locale ->
            Lokalise.setLocale(locale.language, locale.isO3Country)
            Lokalise.updateTranslations()
        }
    }

    private fun initializeEmojiCompat() {
        val config = BundledEmojiCompatConfig(this)
        EmojiCompat.init(config)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // A failure in either image manager is logged rather than thrown; if the first one throws,
        // the second is not trimmed.
        try {
            ImageManager.onTrimMemory(level)
            CoreImageManager.onTrimMemory(level)
        } catch (exc: Exception) {
            Timber.e(exc)
        }
    }

    private fun initializeChat() {
        val zendeskKey: String? = "".ifBlank { null }
        zendeskKey?.let { Chat.init(this, it) }
    }

    private fun initializeErrorDataConfig() {
        ErrorDataConfig.initErrorData(
            errorUnknownString = IStringVO.Resource(R.string.err_unknown),
            errorTemporarilyUnavailableString = IStringVO.Resource(R.string.err_temporarily_unavailable),
            errorCodeString = IStringVO.Resource(R.string.err_code),
            errorNoConnectionToHostString = IStringVO.Resource(R.string.err_no_connection_to_host),
            errorServerString = IStringVO.Resource(R.string.err_server),
            errorNoConnectionToInternetString = IStringVO.Resource(R.string.err_no_connection_to_internet),
            errorAuthString = IStringVO.Resource(R.string.err_auth)
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The locale manager is told about the new device locale before the framework handles the
        // rest of the configuration change.
        localeManager.onDeviceLocaleConfigurationChanged(newConfig.locale)

        super.onConfigurationChanged(newConfig)
    }
}
