/*
 * Boots the app process. It installs multidex and, in the main process only, initializes Firebase
 * and images and builds the Dagger graph that fills the injected fields. It then runs the SDK and
 * UI setup that depends on those fields. Activities and services get their dependencies through
 * the two dispatching injectors. Order matters: timberTree, locale and pinCodeProvider are
 * lateinit and are read only after inject(this), so moving those steps earlier would throw.
 * onTrimMemory forwards memory pressure to ImageManager.
 */
package com.meldalor

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView

import androidx.emoji2.bundled.BundledEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.facebook.stetho.Stetho
import com.meldalor.core.ApplicationLifecycleOwner
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.core.ui.image.ImageManager
import com.meldalor.core.util.app.ProcessUtil
import com.meldalor.di.component.application.DaggerApplicationComponent
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider
import com.google.firebase.FirebaseApp
import com.lokalise.sdk.Lokalise
import com.zopim.android.sdk.api.ZopimChatApi

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.paperdb.Paper
import io.reactivex.plugins.RxJavaPlugins

import java.util.Locale

import javax.inject.Inject

import org.jetbrains.anko.notificationManager

import rx_activity_result2.RxActivityResult

import timber.log.Timber

/**
 * Implements both injector interfaces so Dagger's Android support can find per-activity and
 * per-service injectors on the application.
 */
class MeldalorApplication : MultiDexApplication(),
        HasActivityInjector,
        HasServiceInjector {

    /**
     * Set by inject(this) in onCreate; reading any of these lateinit fields before that, or in a
     * process that returns early, throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var appLifecycleOwner: ApplicationLifecycleOwner

    @Inject
    lateinit var deviceInfo: DeviceInfoModule

    /**
     * Supplies the language and ISO3 country code passed to Lokalise.
     */
    @Inject
    lateinit var locale: Locale

    /**
     * Handed to the activity lifecycle callbacks registered near the end of onCreate.
     */
    @Inject
    lateinit var pinCodeProvider: IPinCodeProvider

    @Inject
    lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    /**
     * Planted right after injection and before the SDK setup steps, so their Timber calls go
     * through it.
     */
    @Inject
    lateinit var timberTree: Timber.Tree

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Loads secondary dex files here, because attachBaseContext runs before onCreate and
        // before most app classes are touched.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Инициализация выполняется только в основном процессе приложения
        if (packageName != ProcessUtil.getProcessNameByPid(this, Process.myPid())) {
            // A process whose name differs from the package name, such as one named
            // package:suffix, skips all setup below and leaves every injected field unset.
            return
        }

        FirebaseApp.initializeApp(this)
        ImageManager.initialize(this)

        // Builds the component and fills all @Inject fields; every later step that uses them
        // depends on this running first.
        DaggerApplicationComponent.builder()
                .application(this)
                .build()
                .inject(this)

        Timber.plant(timberTree)

        appLifecycleOwner.register()
        // Paper must be initialized before any read or write of its storage.
        Paper.init(applicationContext)

        createNotificationChannels()
        initializeLokalise()
        initializeStetho()
        initializeAdjust()
        initializeCalligraphy()
        initializeEmojiCompat()
        RxActivityResult.register(this)

        // Sends errors that RxJava cannot deliver to a subscriber to Timber instead of the default
        // handler, which passes them to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { e -> Timber.e(e) }
        // Turns off remote debugging of WebView contents for the whole process.
        WebView.setWebContentsDebuggingEnabled(false)

        // The pin provider reaches every activity's lifecycle events through these callbacks.
        registerActivityLifecycleCallbacks(MeldalorActivityLifecycleCallbacks(pinCodeProvider))
        initializeChat()
    }

    private fun initializeStetho() {
        Stetho.initializeWithDefaults(this)
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26; on older versions the whole block is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates its name, so running this on
            // every start does not duplicate channels.
            notificationManager.createNotificationChannel(NotificationChannel(
                    "bet_calculated",
                    getString(R.string.notification_channel_bet_calculated),
                    NotificationManager.IMPORTANCE_DEFAULT
            ))
            notificationManager.createNotificationChannel(NotificationChannel(
                    "score_changed",
                    getString(R.string.notification_channel_score_changed),
                    NotificationManager.IMPORTANCE_DEFAULT
            ))
            notificationManager.createNotificationChannel(NotificationChannel(
                    "info_message",
                    getString(R.string.notification_channel_info_message),
                    NotificationManager.IMPORTANCE_DEFAULT
            ))
        }
    }

    private fun initializeCalligraphy() {
        // Installs a global ViewPump interceptor, so inflated views read their font from the
        // fontPath attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(
                        CalligraphyInterceptor(
                                CalligraphyConfig.Builder()
                                        .setFontAttrId(R.attr.fontPath)
                                        .build()
                        )
                )
                .build()
        )
    }

    private fun initializeAdjust() {

        // The app token is read from string resources, and the environment is fixed to production.
        val config = AdjustConfig(this, getString(R.string.adjust_api_key), "production")

        config.setLogLevel(LogLevel.SUPRESS)

        config.setOnAttributionChangedListener {
        }

        config.setOnDeeplinkResponseListener {
            true
        }

        Adjust.onCreate(config)
    }

    private fun initializeLokalise() {

        Lokalise.init(this, getString(R.string.lokalise_api_token), getString(R.string.lokalise_project_id))
        Lokalise.setPreRelease(false)
        // Uses the injected Locale, so this step must run after inject(this).
        Lokalise.setLocale(locale.language, locale.isO3Country)
        // Asks for a translation update once the locale is set.
        Lokalise.updateTranslations()
    }

    private fun initializeEmojiCompat() {
        EmojiCompat.init(BundledEmojiCompatConfig(this))
    }

    /**
     * Passes the trim level on to ImageManager after the default handling.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        ImageManager.onTrimMemory(level)
    }

    private fun initializeChat() {
        "".takeUnless { it.isBlank() }?.let {
            ZopimChatApi.init(it)
        }
    }
}
