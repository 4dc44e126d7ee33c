/*
 * Shows one game section in a web view: init reads a WebGamesPayload from saved state, turns it
 * into a stream of title and optional URL from IWebGamesUC, and posts each result to LiveData that
 * the view observes. A ByType payload picks one of three URL streams, may rewrite the URL and then
 * appends extra query parameters; a ByAlias payload looks the game up by alias in a list.
 * Orientation is a separate path: updateSettings pushes settings into a relay, and init maps them
 * to an ActivityInfo orientation constant. Each subscription is added to
 * scopesProvider.onClearDisposables, so it lives until that scope is cleared.
 */
package com.meldalor.webgames.impl.ui.viewmodel

import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.domain.core.network.api.IGetCookiesUC
import com.solrerix.ui.core.common.formatter.IUrlFormatter
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.web.domain.repository.IWebRedirectRepository
import com.meldalor.core.impl.fon.web.ui.viewmodel.WebViewModel
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.feature.webgames.impl.R
import com.meldalor.webgames.api.domain.usecase.IWebGamesUC
import com.meldalor.webgames.api.ui.data.WebGamesPayload
import com.meldalor.webgames.api.ui.data.WebGamesType
import com.meldalor.webgames.impl.ui.view.WebGamesSettings
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

class WebGamesViewModel @Inject constructor(
    private val webGamesUC: IWebGamesUC,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    sessionWatcher: ISessionController.Watcher,
    jsonConverter: IJSONConverter,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    urlFormatter: IUrlFormatter,
    localeManager: ILocaleManager,
    tabbarVMDelegate: ITabbarVMDelegate,
    deviceInfo: IDeviceInfo,
    savedStateHandle: SavedStateHandle,
    webRedirectRepository: IWebRedirectRepository,
    getCookiesUC: IGetCookiesUC,
    themeManager: IThemeManager
) : WebViewModel(
    scopesProvider = scopesProvider,
    schedulersProvider = schedulersProvider,
    appFeatures = appFeatures,
    localeManager = localeManager,
    appMetaInfo = appMetaInfo,
    deviceInfo = deviceInfo,
    sessionController = sessionWatcher,
    themeManager = themeManager,
    getCookiesUC = getCookiesUC,
    jsonConverter = jsonConverter,
    webRedirectRepository = webRedirectRepository,
    urlFormatter = urlFormatter
), IWebGamesViewModel, ITabbarVMDelegate by tabbarVMDelegate {

    /**
     * Starts as None, and BehaviorRelay replays its current value, so the orientation stream emits
     * a value before updateSettings is ever called.
     */
    private val rxOrientationSettings = BehaviorRelay.createDefault<Optional<WebGamesSettings>>(None)

    override val title: MutableLiveData<IStringVO> = MutableLiveData()
    override val url: MutableLiveData<String> = MutableLiveData()
    override val requestedOrientation: MutableLiveData<Int> = MutableLiveData()
    /**
     * Starts false and changes only through updateNoSleepMode.
     */
    override val isNoSleepModeEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // The payload must be saved under the key "payload"; without it the constructor throws, so
        // the screen cannot be built without arguments.
        val payload = savedStateHandle.get<WebGamesPayload>("payload")
                ?: throw UninitializedPropertyAccessException("${WebGamesPayload::class.java.canonicalName} missing")
        init(payload)

        // Worked cases: isLandscape with force gives LANDSCAPE; isLandscape without force gives
        // SENSOR; None or not landscape gives PORTRAIT; FON_GR ignores settings and always gives
        // SENSOR. distinctUntilChanged stops requestedOrientation from being posted again when new
        // settings map to the same constant.
        val rxOrientation = rxOrientationSettings.map {
            if (appMetaInfo.appVariant == AppVariant.FON_GR) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else {
                val settings = it.toNullable()
                if (settings != null && settings.isLandscape) {
                    if (settings.force) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    else ActivityInfo.SCREEN_ORIENTATION_SENSOR
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }.distinctUntilChanged()
        rxOrientation.subscribeTo(requestedOrientation)
    }

    private fun init(payload: WebGamesPayload) {
        // Every branch produces a stream of WebGameData, a title with an optional URL.
        val rxData = when (payload) {
            is WebGamesPayload.ByType -> {
                when (payload.type) {
                    WebGamesType.CASINO -> {
                        webGamesUC.rxCasinoUrl
                            .map {
                                val newUrl = createCasinoUrl(payload, it)

                                println("webGamesUC.rxCasinoUrl $newUrl")

                                WebGameData(
                                    title = IStringVO.Resource(R.string.section_casino),
                                    url = newUrl
                                )
                            }
                    }
                    WebGamesType.LIVE_CASINO -> {
                        webGamesUC.rxLiveCasinoUrl
                            .map {
                                val newUrl = createCasinoUrl(payload, it)
                                WebGameData(
                                    title = IStringVO.Resource(R.string.section_livecasino),
                                    url = newUrl
                                )
                            }
                    }
                    WebGamesType.VIRTUALS -> {
                        webGamesUC.rxVirtualGamesUrl
                            .map {
                                val newUrl = createCasinoUrl(payload, it)
                                WebGameData(
                                    title = IStringVO.Resource(R.string.section_virtuals),
                                    url = newUrl
                                )
                            }
                    }
                }.map {
                    // Example: a URL ".../games?a=1" with additionalParams {b=2} becomes
                    // ".../games?a=1&b=2". appendQueryParameter only adds, so a key that is
                    // already present appears twice. An absent URL stays None.
                    if (payload.additionalParams.isNotEmpty()) {
                        val newUrl = it.url.toNullable()?.let { url ->
                            Uri.parse(url)?.buildUpon()?.let { builder ->
                                payload.additionalParams.forEach { entry ->
                                    builder.appendQueryParameter(entry.key, entry.value)
                                }
                                builder.build().toString()
                            }
                        }
                        it.copy(url = newUrl.toOptional())
                    } else {
                        it
                    }
                }
            }

            is WebGamesPayload.ByAlias -> webGamesUC.rxWebGames
                .map {
                    // The first game whose alias matches wins. With no match, an empty plain title
                    // and no URL are emitted, so only the title is posted and url keeps its
                    // previous value.
                    it.firstOrNull { game -> game.alias == payload.alias }?.let { game ->

                        println("webGamesUC.rxWebGames ${payload.alias} ${game.url}")

                        WebGameData(title = game.title, url = game.url.toOptional())
                    } ?: WebGameData(title = IStringVO.Plain(""), url = None)
                }
        }

        rxData
            .map {
                when {
                    // For FON_GR the casino section title replaces every title, whatever the
                    // payload type or alias.
                    appMetaInfo.appVariant == AppVariant.FON_GR -> it.copy(title = IStringVO.Resource(R.string.section_casino))
                    else -> it
                }
            }
            .subscribe {
                title.postValue(it.title)

                // On every emission, a non-null redirect URL from the base WebViewModel takes
                // precedence over the payload URL.
                val urlForRedirect = getUrlForRedirect()
                if (urlForRedirect != null) {
                    url.postValue(urlForRedirect)
                } else
                    it.url.toNullable()?.let { url -> this.url.postValue(url) }
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun updateSettings(settings: WebGamesSettings) {
        // Each call replaces the stored settings, and the pipeline built in init recomputes the
        // orientation from them.
        rxOrientationSettings.accept(settings.toOptional())
    }

    override fun onSearchClick() {
        // Each click adds another subscription to the clear-scope disposables. An empty search URL
        // returns early and leaves url unchanged.
        webGamesUC.rxCasinoSearchUrl
            .subscribe { url.postValue(it.toNullable() ?: return@subscribe) }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun updateNoSleepMode(isEnabled: Boolean) {
        isNoSleepModeEnabled.postValue(isEnabled)
    }

    /**
     * The URL is rewritten only for FON_GR when payload.url matches MOBILE_CASINO_PATTERN: the
     * payload URL is kept, and every query parameter of the common casino URL is appended to it.
     * Example: a payload ".../mobile/casino/x" and a common URL ".../casino?lang=en&t=1" give
     * ".../mobile/casino/x?lang=en&t=1". In every other case the common URL is returned unchanged.
     */
    private fun createCasinoUrl(payload: WebGamesPayload.ByType, commonCasinoUrl: Optional<String>): Optional<String> {
        val newUrl = if (
            appMetaInfo.appVariant == AppVariant.FON_GR && payload.url?.matches(MOBILE_CASINO_PATTERN) == true
        ) {
            // If the common URL is absent, no parameters are added, and the payload URL is
            // returned as it is.
            val commonCasinoUri = commonCasinoUrl.toNullable()?.let { Uri.parse(it) }
            // queryParameterNames holds each name once, and getQueryParameter gives the first
            // value, so a repeated parameter is copied only once, with its first value.
            val commonCasinoUrlQueryParamsNames = commonCasinoUri?.queryParameterNames
            payload.url?.let { Uri.parse(it) }?.buildUpon()?.let { uriBuilder ->
                commonCasinoUrlQueryParamsNames?.forEach { paramName ->
                    uriBuilder.appendQueryParameter(
                        paramName,
                        commonCasinoUri?.getQueryParameter(paramName)
                    )
                }
                uriBuilder.build()?.toString()
            }
        } else {
            commonCasinoUrl.toNullable()
        }.toOptional()

        return newUrl
    }

    companion object {
        /**
         * matches() needs the whole string to match, so the leading and trailing .* let any URL
         * that contains "/mobile/casino/" qualify, even when nothing follows it.
         */
        private val MOBILE_CASINO_PATTERN = "(.*/mobile/casino/.*)".toRegex()
    }
}
