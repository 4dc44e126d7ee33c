/*
 * Dagger module for the application scope. It turns the Application into a Context and builds the
 * app-wide bindings from it, and it declares the listed subcomponents so their graphs can inject
 * these bindings. The IS_TABLET resource flag feeds both the user agent and the device info. The
 * device info in turn feeds the locale, the network provider and the migrator. The network
 * provider is assembled from the config source, an OkHttp builder, the lifecycle owner, the device
 * info, auth, signer, logger and user agent, and the migrator and the feature wrapper then consume
 * it. Environment flags choose test or production config and decide whether HTTP traffic is
 * captured.
 */
package com.meldalor.application.di.module

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.meldalor.AppTheme
import com.meldalor.R
import com.meldalor.android.extension.getAllNetworksInfoCompat
import com.meldalor.android.network.ConnectionProvider
import com.meldalor.android.network.IConnectionProvider
import com.meldalor.club.ui.domain.provider.ILocationProvider
import com.meldalor.club.ui.domain.provider.LocationProvider
import com.meldalor.core.ApplicationLifecycleOwner
import com.meldalor.core.FonLogger
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.core.domain.datasource.ConfigDataSource
import com.meldalor.core.domain.datasource.IConfigDataSource
import com.meldalor.core.ui.theme.IThemeManager
import com.meldalor.core.ui.theme.ThemeManager
import com.meldalor.core.util.device.DeviceIdHolder
import com.meldalor.data.callback.SessionExpiredCallback
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.Environment
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.event.di.component.PictureInPictureActivityComponent
import com.meldalor.event.domain.pictureinpicture.IPictureInPictureController
import com.meldalor.event.domain.pictureinpicture.PictureInPictureController
import com.meldalor.migration.Migrator
import com.meldalor.navigator.di.component.NavigatorActivityComponent
import com.meldalor.pinsettings.di.component.PinCodeSetupActivityComponent
import com.meldalor.pinsettings.di.component.PinLockActivityComponent
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider
import com.meldalor.pinsettings.domain.provider.PinCodeProvider
import com.meldalor.sdk.AuthModule
import com.meldalor.sdk.ClientHandle
import com.meldalor.sdk.ContentHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.ISessionExpiredCallback
import com.meldalor.sdk.SignModule
import com.meldalor.service.di.component.FcmListenerComponent
import com.meldalor.service.di.component.IntentHandlingServiceComponent
import com.meldalor.splash.di.component.SplashActivityComponent
import com.meldalor.tablet.di.component.TabletActivityComponent
import com.meldalor.utils.AppMigrator
import com.meldalor.utils.RootChecker
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.readystatesoftware.chuck.ChuckInterceptor
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.reactivex.Maybe
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.jetbrains.anko.connectivityManager
import org.jetbrains.anko.telephonyManager
import timber.log.Timber
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

/**
 * Listing these subcomponents lets Dagger generate their builders in the parent graph and lets
 * each of them inject any binding from this module. A subcomponent removed from this list can no
 * longer be created from this graph.
 */
@Module(
    subcomponents = [
        FcmListenerComponent::class,
        IntentHandlingServiceComponent::class,
        SplashActivityComponent::class,
        NavigatorActivityComponent::class,
        PinLockActivityComponent::class,
        PinCodeSetupActivityComponent::class,
        TabletActivityComponent::class,
        PictureInPictureActivityComponent::class
    ]
)
/**
 * The class holds no state. Every binding except the HTTP client builder is Singleton, so each is
 * built once per component and shared by all injection sites.
 */
class ApplicationModule {

    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        // The Application itself serves as the Context binding, so every consumer that asks for
        // Context gets the application context rather than an activity.
        return application
    }

    @Provides
    @Singleton
    fun provideConnectionProvider(application: Application): IConnectionProvider {
        return ConnectionProvider(application)
    }

    @Provides
    @Singleton
    fun provideApplicationLifecycleOwner(application: Application): ApplicationLifecycleOwner {
        return ApplicationLifecycleOwner(application)
    }

    @Provides
    @Singleton
    @Named("IS_TABLET")
    fun provideIsTablet(context: Context): Boolean {
        // The value is read from a boolean resource once, on first injection. Because it is a
        // singleton, it is not read again for the life of the component.
        return context.resources.getBoolean(R.bool.is_tablet)
    }

    @Provides
    @Singleton
    @Named("USER_AGENT")
    fun provideUserAgent(@Named("IS_TABLET") isTablet: Boolean): String {
        val deviceName = if (isTablet) "Tablet" else "Phone"
        // Combines a fixed version string with the SDK level and device type, e.g. "Meldalor/6.5.2r
        // (Android 29; Tablet; ru.bkfon)" on an API 29 tablet.
        return "Meldalor/6.5.2r (Android ${Build.VERSION.SDK_INT}; $deviceName; ru.bkfon)"
    }

    @Provides
    @Singleton
    fun provideConfigDataSource(
        context: Context,
        @Named("CONFIG_FILENAME_PROD")
        configProdFilename: String,
        @Named("CONFIG_FILENAME_TEST")
        configTestFilename: String,
        @Named("CONFIG_PUBLIC_URLS_PROD")
        configProdPublicUrls: List<String>,
        @Named("CONFIG_PUBLIC_URLS_TEST")
        configTestPublicUrls: List<String>,
        @Named("CONFIG_KEY")
        configKey: String
    ): IConfigDataSource {
        // The environment is read once, when the config source is first built. The same flag picks
        // both the filename and the URL list, so the two can't be mixed between test and
        // production.
        val isTestEnvironment = Environment.Accessor(context).get().shouldUseTestApi
        val configFilename = if (isTestEnvironment) {
            configTestFilename
        } else {
            configProdFilename
        }
        val publicUrls = if (isTestEnvironment) {
            configTestPublicUrls
        } else {
            configProdPublicUrls
        }
        return ConfigDataSource(
            context,
            publicUrls,
            configFilename,
            configKey
        )
    }

    @Provides
    @Singleton
    fun provideTimberTree(): Timber.Tree {
        // The tree passes only WARN and ERROR entries to Crashlytics, and every lower priority is
        // dropped by this tree. When a throwable is present, only the exception is recorded and
        // the message text is not sent. For example, Timber.e(ex, "load failed") records ex alone.
        return object : Timber.Tree() {
            override fun log(
                priority: Int,
                tag: String?,
                message: String,
                throwable: Throwable?
            ) {
                if (priority == Log.ERROR || priority == Log.WARN) {
                    if (throwable == null) {
                        FirebaseCrashlytics.getInstance().log(message)
                    } else {
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                    }
                }
            }
        }
    }

    @Provides
    @Singleton
    fun provideDeviceInfo(
        context: Context,
        @Named("IS_TABLET")
        isTablet: Boolean
    ): DeviceInfoModule {
        return object : DeviceInfoModule {

            /**
             * This is computed on the first deviceId() call and cached for the life of this
             * singleton, so DeviceIdHolder is consulted only once.
             */
            private val deviceIdValue by lazy { DeviceIdHolder.getId(context) }

            override fun requestPlatform(): String {
                return "mobile_android"
            }

            override fun deviceId(): String {
                return deviceIdValue
            }

            /**
             * The language is read from the default locale on every call rather than cached.
             * provideLocale takes its value from this method.
             */
            override fun locale_ISO2(): String? {
                return Locale.getDefault().language
            }

            override fun locale_ISO3(): String? {
                return Locale.getDefault().isO3Language
            }

            override fun isRooted(): Boolean? {
                return RootChecker.isRooted()
            }

            override fun deviceManufacturer(): String? {
                return Build.MANUFACTURER
            }

            override fun deviceModel(): String? {
                return Build.MODEL
            }

            override fun sdkVersion(): Int? {
                return Build.VERSION.SDK_INT
            }

            override fun osVersion(): String? {
                return Build.VERSION.RELEASE
            }

            override fun carrier(): String? {
                // Any exception from the telephony lookup is logged and turned into an empty
                // string, so callers always get a non-null carrier.
                return try {
                    context.telephonyManager.networkOperatorName
                } catch (e: Exception) {
                    Timber.e(e)
                    ""
                }
            }

            override fun pushToken(): Maybe<String> {
                // Nothing runs until subscription, and the Firebase lookup then blocks the
                // subscribing thread for up to 5 seconds. A timeout or task failure throws from
                // Tasks.await and reaches the subscriber as an error. A null token completes the
                // Maybe empty.
                return Maybe.fromCallable {
                    val instanceId = FirebaseInstanceId.getInstance()
                    val task = instanceId.instanceId
                    val result = Tasks.await(
                        task, 5L, TimeUnit.SECONDS
                    )
                    result.token
                }
            }

            override fun sysId(): Int {
                // The value is chosen from the same IS_TABLET flag that picks the device type in
                // the user agent.
                return if (isTablet) {
                    10
                } else {
                    4
                }
            }

            override fun hasInternetConnection(): Boolean {
                // The result is true when at least one network reported by the compat helper is
                // connected. An empty network list yields false.
                return context.connectivityManager.getAllNetworksInfoCompat().any { it.isConnected }
            }

            override fun appVersionName(): String? {
                // A missing package is logged and mapped to an empty string rather than null.
                return try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Timber.e(e)
                    ""
                }
            }

            override fun appVersionCode(): Int? {
                // If the package lookup fails, the error is logged and Int.MAX_VALUE is returned
                // in place of a real version code.
                return try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    Timber.e(e)
                    Int.MAX_VALUE
                }
            }

            /**
             * This implementation supplies no IP address or coordinates, so all three of these
             * methods return null.
             */
            override fun ipAddress(): String? {
                return null
            }

            override fun latitude(): Double? {
                return null
            }

            override fun longitude(): Double? {
                return null
            }
        }
    }

    @Provides
    @Singleton
    fun provideLogger(): FonLogger {
        // The logging interface is routed onto Timber, with exceptions at error level and plain
        // messages at debug level. Under the Crashlytics tree above, only the exception variants
        // pass its WARN/ERROR filter.
        return object : FonLogger {
            override fun logException(throwable: Throwable) {
                Timber.e(throwable)
            }

            override fun logException(tag: String, throwable: Throwable) {
                Timber.e(throwable)
            }

            override fun log(message: String) {
                Timber.d(message)
            }

            override fun log(tag: String, message: String) {
                Timber.d(message)
            }
        }
    }

    /**
     * This is a plain helper, not a binding. Each call builds a new callback, and its only caller
     * is the provider binding below, so each provider gets its own callback.
     */
    private fun provideSessionExpiredCallback(context: Context): ISessionExpiredCallback {
        return SessionExpiredCallback(context)
    }

    /**
     * The scope is Reusable rather than Singleton, so Dagger may hand out a cached builder or a
     * fresh one. Consumers should not rely on the builder being shared or being separate. The
     * environment flag is read when the builder is created, and only then is the capture
     * interceptor added.
     */
    @Provides
    @Reusable
    fun provideHttpClientBuilder(context: Context): OkHttpClient.Builder {
        val environment = Environment.Accessor(context).get()
        return OkHttpClient.Builder().also {
            if (environment.shouldCollectHttpLogs) {
                it.addInterceptor(ChuckInterceptor(context))
            }
        }
    }

    @Provides
    @Singleton
    fun provideMeldalorProvider(
        context: Context,
        configDataSource: IConfigDataSource,
        okHttpClientBuilder: OkHttpClient.Builder,
        appLifecycleOwner: ApplicationLifecycleOwner,
        deviceInfoModule: DeviceInfoModule,
        authModule: AuthModule<*>,
        signModule: SignModule,
        logger: FonLogger,
        @Named("USER_AGENT") userAgent: String
    ): FonProvider {
        // loadConfig() runs synchronously on the injecting thread while the provider is built, so
        // the first injection of FonProvider pays for loading the config. Built-in HTTP logging is
        // off, so any traffic capture comes only from the interceptor on the builder. The user
        // agent and the session callback stay fixed for the provider's lifetime.
        return FonProvider.Builder()
            .context(context)
            .applicationLifecycle(appLifecycleOwner)
            .deviceInfo(deviceInfoModule)
            .auth(authModule)
            .sessionExpiredCallback(provideSessionExpiredCallback(context))
            .signer(signModule)
            .allowUnsafeRequests(true)
            .logger(logger)
            .userAgent(userAgent)
            .httpLoggingLevel(HttpLoggingInterceptor.Level.NONE)
            .loadBalancerRequiresLogging(false)
            .okHttpClientBuilder(okHttpClientBuilder)
            .withConfig(configDataSource.loadConfig())
            .build()
    }

    @Provides
    @Singleton
    fun provideAppMigrator(
        context: Context,
        fonProvider: FonProvider,
        deviceInfoModule: DeviceInfoModule,
        logger: FonLogger
    ): AppMigrator {
        // The migrator gets the same device info and logger as the network provider. AppMigrator
        // pairs it with that provider, so creating the AppMigrator forces the provider and its
        // config load to happen first.
        val migrator = Migrator.Builder()
            .context(context)
            .deviceInfo(deviceInfoModule)
            .logger(logger)
            .build()
        return AppMigrator(context, fonProvider, migrator)
    }

    @Provides
    @Singleton
    fun provideLocale(deviceInfoModule: DeviceInfoModule): Locale {
        // Only the language is kept, and it is captured once, on first injection. For example, a
        // default of en_US yields Locale("en") with no country. Later changes to the system locale
        // are not seen by consumers.
        return Locale(deviceInfoModule.locale_ISO2())
    }

    @Provides
    @Singleton
    fun provideDateFormatFactory(
        appContext: Context,
        locale: Locale,
        clock: IClock
    ): DateFormatFactory {
        // Server times are interpreted in UTC, while display uses the device's default zone. That
        // zone is captured when the factory is created and not re-read afterwards.
        val serverTimeZone = TimeZone.getTimeZone("UTC")
        val deviceTimeZone = TimeZone.getDefault()
        return DateFormatFactory(appContext, locale, clock, serverTimeZone, deviceTimeZone)
    }

    @Provides
    @Singleton
    fun provideCurrencyFormatter(
        locale: Locale,
        context: Context,
        profileWatcher: IProfileController.Watcher
    ): CurrencyFormatter {
        val resources = context.resources
        return CurrencyFormatter(locale, resources, profileWatcher)
    }

    @Provides
    @Singleton
    fun provideTypefaceFactory(context: Context): TypefaceFactory {
        return TypefaceFactory(context)
    }

    @Provides
    @Singleton
    fun provideAppUrls(
        fonProvider: FonProvider,
        clientHandle: ClientHandle,
        contentHandle: ContentHandle,
        deviceInfo: DeviceInfoModule
    ): AppFeatures {
        return AppFeatures.fromProvider(fonProvider, clientHandle, contentHandle, deviceInfo)
    }

    @Provides
    @Singleton
    fun provideLocationProvider(context: Context): ILocationProvider {
        return LocationProvider(context)
    }

    @Provides
    @Singleton
    fun providePinCodeProvider(context: Context, clock: IClock): IPinCodeProvider {
        return PinCodeProvider(context, clock)
    }

    @Provides
    @Singleton
    fun provideThemeManager(context: Context): IThemeManager {
        // The chosen theme persists in a private preferences file, with Retro as the fallback. The
        // map keys each theme by its id, and associateBy keeps the last entry on a clash, so two
        // themes sharing an id would leave only the later one reachable.
        val preferences = context.getSharedPreferences("ThemeManager", Context.MODE_PRIVATE)
        return ThemeManager(
            preferences,
            AppTheme.Retro,
            AppTheme.values().associateBy { it.id }
        )
    }

    @Provides
    @Singleton
    fun providePiPController(): IPictureInPictureController {
        return PictureInPictureController()
    }

    // The test filename is accepted but always ignored in favour of the production one.
    @Provides
    @Singleton
    @Named("UPDATE_FILENAME")
    fun provideUpdateFilename(
        @Named("UPDATE_FILENAME_PROD")
        updateProdFilename: String,
        @Named("UPDATE_FILENAME_TEST")
        @Suppress("UNUSED_PARAMETER")
        updateTestFilename: String
    ): String {
        return updateProdFilename
    }
}
