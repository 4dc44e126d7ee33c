/*
 * Supplies the Dagger bindings that the application component builds its shared services from.
 * Many providers branch on the IAppMetaInfo flags or app variant, so that one binding decides
 * which auth options, recovery options, themes, splash types and update file each variant gets.
 * Networking flows through a single OkHttpClient.Builder, which gets the request interceptors, is
 * built into the singleton OkHttpClient and is also handed directly to the push listener. Named
 * String and Boolean bindings such as USER_AGENT, IS_TABLET and the UPDATE_FILENAME family feed
 * into one another, so their qualifiers must match exactly.
 */
package com.meldalor.meldalor.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import com.solrerix.service.PushNotificationListener
import com.solrerix.service.PushNotificationListenerImpl
import com.solrerix.ui.core.common.formatter.IUrlFormatter
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.meldalor.R
import com.meldalor.core.api.DebugConfig
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.network.IConnectionProvider
import com.meldalor.core.api.ui.customsplash.ICustomSplashManager
import com.meldalor.core.api.ui.domain.provider.ILocationProvider
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.data.dateformat.DateFormat
import com.meldalor.core.commons.data.dateformat.DateFormatFactory
import com.meldalor.core.commons.device.DeviceInfo
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.domain.datasource.IInfoPageDataSource
import com.meldalor.core.commons.domain.datasource.InfoPageDataSource
import com.meldalor.core.commons.lifecycle.ApplicationLifecycleOwner
import com.meldalor.core.commons.network.ConnectionProvider
import com.meldalor.core.commons.ui.customsplash.CustomSplashManager
import com.meldalor.core.commons.ui.domain.provider.LocationProvider
import com.meldalor.core.commons.ui.theme.ThemeManager
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.config.api.domain.IConfigController
import com.meldalor.core.impl.fon.ui.customsplash.CustomSplashType
import com.meldalor.core.impl.fon.ui.locale.LocaleManager
import com.meldalor.core.impl.fon.ui.theme.AppTheme
import com.meldalor.core.network.api.network.interceptor.MeldalorRequestIterceptor
import com.meldalor.core.network.api.network.interceptor.RequestTagsHandlingInterceptor
import com.meldalor.core.network.api.network.util.NetworkUtils
import com.meldalor.core.network.api.network.util.allowUnsafeCalls
import com.meldalor.navigation.api.INavigationPendingIntentFactory
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryConfig
import com.meldalor.passwordrecovery.commons.ui.view.data.RecoveryType
import com.meldalor.settings.api.repository.ILocaleSettingsRepository
import com.meldalor.signin.api.domain.AuthType
import com.meldalor.signin.api.domain.SignInAuthTypes
import com.meldalor.subscription.api.network.ISubscriptionDataSource
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.android.AndroidInjectionModule

import java.util.TimeZone

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * Including AndroidInjectionModule makes the dagger-android injector maps available to whichever
 * component installs this module.
 */
@Module(includes = [AndroidInjectionModule::class])
class ApplicationModule {

    /**
     * The Application instance is bound as the plain Context, so every provider below that asks
     * for Context receives the process-wide application context.
     */
    @Singleton
    @Provides
    fun provideContext(application: Application): Context = application

    @Singleton
    @Provides
    fun provideConnectionProvider(application: Application): IConnectionProvider {
        return ConnectionProvider(application)
    }

    @Singleton
    @Provides
    fun provideApplicationLifecycleOwner(application: Application): ApplicationLifecycleOwner {
        return ApplicationLifecycleOwner(application)
    }

    /**
     * Builds the header string from app name, version, SDK level, form factor, a fixed package
     * token, manufacturer and model, for example "<appName>/<version> (Android 34; Phone;
     * ru.bkfon; <manufacturer>; <model>)". As a singleton it is computed once, so later changes to
     * any input are not reflected.
     */
    @Named("USER_AGENT")
    @Singleton
    @Provides
    fun provideUserAgent(
        @Named("IS_TABLET") isTablet: Boolean,
        appMetaInfo: IAppMetaInfo,
        deviceInfo: IDeviceInfo
    ): String {
        return "${appMetaInfo.userAgentAppName}/${appMetaInfo.versionName} " + listOf(
            "Android ${Build.VERSION.SDK_INT}",
            if (isTablet) "Tablet" else "Phone",
            "ru.bkfon",
            deviceInfo.deviceManufacturer,
            deviceInfo.deviceModel
        ).joinToString(separator = "; ", prefix = "(", postfix = ")")
    }

    /**
     * Chooses between the two named update filenames by build type. For example, a debug FON_KZ
     * build resolves to "update_kz_test.json" and a release FON_KZ build resolves to
     * "update_kz.json".
     */
    @Named("UPDATE_FILENAME")
    @Singleton
    @Provides
    fun provideUpdateFilename(
        @Named("UPDATE_FILENAME_PROD") updateProdFilename: String,
        @Named("UPDATE_FILENAME_TEST") updateTestFilename: String,
        appMetaInfo: IAppMetaInfo
    ): String {
        return if (appMetaInfo.isDebug) {
            updateTestFilename
        } else {
            updateProdFilename
        }
    }

    @Singleton
    @Provides
    fun provideTimberTree(): Timber.Tree {
        return TimberTree()
    }

    @Singleton
    @Provides
    fun provideDeviceInfo(
        appContext: Context,
        localeManager: ILocaleManager,
        @Named("IS_TABLET") isTablet: Boolean
    ): IDeviceInfo {
        return DeviceInfo(appContext, localeManager, isTablet)
    }

    /**
     * Exposes the private "token_info" preferences file under the "TOKEN INFO" qualifier.
     * Consumers must request it with that exact name, because other SharedPreferences in this
     * module are created inline and not bound.
     */
    @Named("TOKEN INFO")
    @Singleton
    @Provides
    fun providesTokenInfoPrefs(appContext: Context): SharedPreferences {
        return appContext.getSharedPreferences("token_info", Context.MODE_PRIVATE)
    }

    /**
     * Receives the raw OkHttpClient.Builder rather than the built client, so the listener can add
     * its own settings without changing the shared singleton client.
     */
    @Singleton
    @Provides
    fun providePushNotificationListener(
        appContext: Context,
        subscriptionDataSource: ISubscriptionDataSource,
        navigationPendingIntentFactory: INavigationPendingIntentFactory,
        okHttpBuilder: OkHttpClient.Builder,
        appMetaInfo: IAppMetaInfo,
        appFeatures: IAppFeatures,
        urlFormatter: IUrlFormatter,
        gson: Gson
    ): PushNotificationListener = PushNotificationListenerImpl(
        appContext,
        subscriptionDataSource,
        navigationPendingIntentFactory,
        okHttpBuilder,
        appMetaInfo,
        appFeatures,
        urlFormatter,
        gson
    )

    @Reusable
    @Provides
    fun provideHttpClientBuilder(
        meldalorRequestIterceptor: MeldalorRequestIterceptor,
        requestTagsHandlingInterceptor: RequestTagsHandlingInterceptor,
        appMetaInfo: IAppMetaInfo,
    ): OkHttpClient.Builder = OkHttpClient.Builder().apply {
        if (appMetaInfo.isRunningTestApi) {
            allowUnsafeCalls()
        }

        // OkHttp runs application interceptors in the order they are added.
        // MeldalorRequestIterceptor therefore sees each request before
        // RequestTagsHandlingInterceptor does.
        addInterceptor(meldalorRequestIterceptor)
        addInterceptor(requestTagsHandlingInterceptor)
        if (appMetaInfo.isDebug) {
            sslSocketFactory(
                NetworkUtils.createSSLSocketFactory(NetworkUtils.createUnsafeNonValidatingTrustManager()),
                NetworkUtils.createUnsafeNonValidatingTrustManager(),
            )
            addNetworkInterceptor(OkHttpProfilerInterceptor())
            addNetworkInterceptor(StethoInterceptor())
        }
    }

    /**
     * This provider is unscoped, so each injection point gets a fresh GsonBuilder with HTML
     * escaping off and GsonExclusionStrategy attached. Further changes made by a consumer do not
     * leak into other builders.
     */
    @Provides
    fun provideGsonBuilder(): GsonBuilder {
        return GsonBuilder()
            .disableHtmlEscaping()
            .setExclusionStrategies(GsonExclusionStrategy())
    }

    /**
     * The singleton Gson is created once from its own GsonBuilder. Later changes to any other
     * injected GsonBuilder do not affect it.
     */
    @Singleton
    @Provides
    fun provideGson(
        gsonBuilder: GsonBuilder
    ): Gson {
        return gsonBuilder.create()
    }

    @Singleton
    @Provides
    fun provideHttpClient(
        builder: OkHttpClient.Builder
    ): OkHttpClient {
        return builder.build()
    }

    @Singleton
    @Provides
    fun provideLocaleManager(
        context: Context,
        appMetaInfo: IAppMetaInfo,
        localeSettingsRepository: ILocaleSettingsRepository
    ): ILocaleManager {
        return LocaleManager(context, appMetaInfo, localeSettingsRepository)
    }

    /**
     * Timestamps are read as UTC and shown in the device zone. TimeZone.getDefault() is called
     * only once, when this singleton is created, so a zone change during the process's life is not
     * picked up here. The string resources supply the today, tomorrow and yesterday labels, each
     * with and without a time part.
     */
    @Singleton
    @Provides
    fun provideDateFormatFactory(
        appContext: Context,
        localeManager: ILocaleManager,
        clock: IClock
    ): IDateFormatFactory = DateFormatFactory(
        context = appContext,
        localeManager = localeManager,
        clock = clock,
        sourceTimeZone = TimeZone.getTimeZone("UTC"),
        displayTimeZone = TimeZone.getDefault(),
        dateFormatStringRes = DateFormat.DateFormatStringRes(
            today = R.string.general_datetime_today,
            todayAt = R.string.general_datetime_today_at,
            tomorrow = R.string.general_datetime_tomorrow,
            tomorrowAt = R.string.general_datetime_tomorrow_at,
            yesterday = R.string.general_datetime_yesterday,
            yesterdayAt = R.string.general_datetime_yesterday_at
        )
    )

    @Singleton
    @Provides
    fun provideLocationProvider(
        context: Context
    ): ILocationProvider {
        return LocationProvider(context)
    }

    @Singleton
    @Provides
    fun provideAppInfo(context: Context): IAppMetaInfo {
        return AppMetaInfoImpl(context)
    }

    @Provides
    @Named("IS_TABLET")
    @Singleton
    fun provideIsTablet(context: Context): Boolean {
        return false
    }

    /**
     * The theme map is keyed by each theme's id through associateBy. If two themes share an id,
     * the later one in getAllThemes replaces the earlier one.
     */
    @Singleton
    @Provides
    fun provideThemeManager(
        context: Context,
        appMetaInfo: IAppMetaInfo
    ): IThemeManager {
        return ThemeManager(
            prefs = context.getSharedPreferences("ThemeManager", Context.MODE_PRIVATE),
            defaultTheme = AppTheme.getDefaultTheme(appMetaInfo.appVariant),
            themes = AppTheme.getAllThemes(appMetaInfo.appVariant).associateBy { it.id }
        )
    }

    @Singleton
    @Provides
    fun provideCustomSplashManager(
        context: Context,
        appMetaInfo: IAppMetaInfo
    ): ICustomSplashManager {
        return CustomSplashManager(
            prefs = context.getSharedPreferences("CustomSplashManager", Context.MODE_PRIVATE),
            supportedSplashTypes = CustomSplashType.getAllSupportedSplashTypes(appMetaInfo.appVariant)
        )
    }

    /**
     * The when expression covers every AppVariant, so adding a variant fails compilation until it
     * is handled here. The list order differs between variants. Because this provider is unscoped,
     * DebugConfig.devPrototype is read again on every injection, and when it is set, FON_GR,
     * FON_UB and FON_FB also gain ACCOUNT.
     */
    @Provides
    fun provideAuthTypes(appMetaInfo: IAppMetaInfo): SignInAuthTypes {
        val authTypes = when (appMetaInfo.appVariant) {
            AppVariant.FON_RU -> listOf(AuthType.PHONE, AuthType.EMAIL, AuthType.ACCOUNT)
            AppVariant.FON_FG -> listOf(AuthType.PHONE, AuthType.ACCOUNT)
            AppVariant.PARIBET_RU -> listOf(AuthType.PHONE, AuthType.ACCOUNT, AuthType.EMAIL)
            AppVariant.FON_CY -> listOf(AuthType.PHONE, AuthType.ACCOUNT, AuthType.EMAIL)
            AppVariant.FON_KZ -> listOf(AuthType.PHONE, AuthType.ACCOUNT, AuthType.EMAIL)
            AppVariant.FON_BY -> listOf(AuthType.PHONE, AuthType.ACCOUNT, AuthType.EMAIL)
            AppVariant.FON_GR, AppVariant.FON_UB, AppVariant.FON_FB -> when {
                DebugConfig.devPrototype -> listOf(AuthType.PHONE, AuthType.ACCOUNT, AuthType.EMAIL)
                else -> listOf(AuthType.PHONE, AuthType.EMAIL)
            }
        }
        return SignInAuthTypes(authTypes)
    }

    /**
     * FON_FG is the only variant limited to phone recovery, and every other variant offers both
     * phone and email. Like the auth types, this provider is unscoped and exhaustive over
     * AppVariant.
     */
    @Provides
    fun providePasswordRecoveryConfig(appMetaInfo: IAppMetaInfo): PasswordRecoveryConfig {
        val recoveryTypes = when (appMetaInfo.appVariant) {
            AppVariant.FON_RU -> listOf(RecoveryType.PHONE, RecoveryType.EMAIL)
            AppVariant.FON_FG -> listOf(RecoveryType.PHONE)
            AppVariant.PARIBET_RU -> listOf(RecoveryType.PHONE, RecoveryType.EMAIL)
            AppVariant.FON_CY -> listOf(RecoveryType.PHONE, RecoveryType.EMAIL)
            AppVariant.FON_KZ -> listOf(RecoveryType.PHONE, RecoveryType.EMAIL)
            AppVariant.FON_BY -> listOf(RecoveryType.PHONE, RecoveryType.EMAIL)
            AppVariant.FON_GR -> listOf(RecoveryType.PHONE, RecoveryType.EMAIL)
            AppVariant.FON_UB -> listOf(RecoveryType.PHONE, RecoveryType.EMAIL)
            AppVariant.FON_FB -> listOf(RecoveryType.PHONE, RecoveryType.EMAIL)
        }
        return PasswordRecoveryConfig(recoveryTypes)
    }

    /**
     * The config and device values are read once, when this singleton is created. A missing
     * infoPageBaseUrl becomes an empty string rather than null.
     */
    @Singleton
    @Provides
    fun provideIInfoPageDataSource(
        configController: IConfigController,
        deviceInfo: IDeviceInfo
    ): IInfoPageDataSource = InfoPageDataSource(
        pageBaseUrl = configController.config.infoPageBaseUrl ?: "",
        locale_ISO2 = deviceInfo.localeISO2,
        sysId = deviceInfo.sysId
    )

    /**
     * FON_RU and FON_CY share "update_red.json", while every other variant has its own file.
     */
    @Named("UPDATE_FILENAME_PROD")
    @Singleton
    @Provides
    fun provideUpdateFilenameProd(appMetaInfo: IAppMetaInfo): String {
        return when (appMetaInfo.appVariant) {
            AppVariant.FON_RU,
            AppVariant.FON_CY -> "update_red.json"
            AppVariant.FON_FG -> "update_fg.json"
            AppVariant.PARIBET_RU -> "update_pb.json"
            AppVariant.FON_KZ -> "update_kz.json"
            AppVariant.FON_BY -> "update_by.json"
            AppVariant.FON_GR -> "update_grc.json"
            AppVariant.FON_UB -> "update_ub.json"
            AppVariant.FON_FB -> "update_fb.json"
        }
    }

    /**
     * Each entry mirrors the production name with a "_test" suffix, so the two tables must be kept
     * in step when a variant is added.
     */
    @Named("UPDATE_FILENAME_TEST")
    @Singleton
    @Provides
    fun provideUpdateFilenameTest(appMetaInfo: IAppMetaInfo): String {
        return when (appMetaInfo.appVariant) {
            AppVariant.FON_RU,
            AppVariant.FON_CY -> "update_red_test.json"
            AppVariant.FON_FG -> "update_fg_test.json"
            AppVariant.PARIBET_RU -> "update_pb_test.json"
            AppVariant.FON_KZ -> "update_kz_test.json"
            AppVariant.FON_BY -> "update_by_test.json"
            AppVariant.FON_GR -> "update_grc_test.json"
            AppVariant.FON_UB -> "update_ub_test.json"
            AppVariant.FON_FB -> "update_fb_test.json"
        }
    }
}
