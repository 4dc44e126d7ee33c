/*
 * Prepares and tracks what a web-view screen loads. It rewrites page URLs so their language, theme
 * and webview flags match the app, copies stored cookies into the platform CookieManager, and
 * answers page requests for auth data, sign-in and a support-ticket button. Results reach the UI
 * through LiveData fields, with SingleLiveEvent used for the one-shot auth JSON and routing
 * payloads. onStart takes any saved redirect URL from the repository, posts it to url and deletes
 * it, so a saved URL is delivered once.
 */
package com.meldalor.core.impl.fon.web.ui.viewmodel

import android.net.Uri
import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import com.solrerix.core.common.data.UrlData
import com.solrerix.core.common.ext.appendPath
import com.solrerix.core.common.ext.appendQueryParameter
import com.solrerix.core.common.ext.removePathSegment
import com.solrerix.core.common.ext.removeQueryParameter
import com.solrerix.core.common.ext.replacePathSegment
import com.solrerix.domain.core.network.api.IGetCookiesUC
import com.solrerix.ui.core.common.formatter.IUrlFormatter
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.web.domain.repository.IWebRedirectRepository
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import timber.log.Timber
import javax.inject.Inject

open class WebViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val appFeatures: IAppFeatures,
    private val localeManager: ILocaleManager,
    private val appMetaInfo: IAppMetaInfo,
    private val deviceInfo: IDeviceInfo,
    private val sessionController: ISessionController.Watcher,
    private val themeManager: IThemeManager,
    private val getCookiesUC: IGetCookiesUC,
    private val jsonConverter: IJSONConverter,
    private val webRedirectRepository: IWebRedirectRepository,
    private val urlFormatter: IUrlFormatter
) : BaseViewModel(scopesProvider, schedulersProvider), IWebViewModel {

    private val logTag = "WEB_VIEW_MODEL"

    companion object {
        /**
         * Must match the whole path: "/en/promo/summer" and "/promo/x" match, while "/promo" does
         * not, because it lacks the slash after promo.
         */
        private val PROMO_PATTERN = Regex("(/.*/promo/.*)|(/promo/.*)")
    }

    /**
     * Starts false and only ever becomes true; setRedirected uses postValue, so it can be called
     * off the main thread.
     */
    override val wasRedirected: MutableLiveData<Boolean> = MutableLiveData(false)
    override val authInfoJson = SingleLiveEvent<String>()
    override val url: MutableLiveData<String> = MutableLiveData()
    override val routingEvent: SingleLiveEvent<BaseScreenPayload> = SingleLiveEvent()
    /**
     * setScreenMode writes through value rather than postValue, so it must be called on the main
     * thread.
     */
    override val screenMode: MutableLiveData<ScreenMode> = MutableLiveData(ScreenMode.WINDOWED)
    override val ticketButtonState: MutableLiveData<TicketButtonState> =
        MutableLiveData(TicketButtonState.NotAvailable)

    override fun setRedirected() {
        wasRedirected.postValue(true)
    }

    /**
     * Ignores "mobile" path segments and the "webview" query name, and compares only query names,
     * not their values. For example, /mobile/pages/news?webview=true&lang=en and
     * /pages/news?lang=de both reduce to "pages, news" with {lang}, so the result is true. A null
     * uri always gives false, because a non-null set never equals null.
     */
    override fun isRedirectOnSamePage(payloadUri: Uri, uri: Uri?): Boolean {
        val payloadUrlSegments = payloadUri.pathSegments.filter { it != "mobile" }.joinToString()
        val clickedUrlSegments = uri?.pathSegments?.filter { it != "mobile" }?.joinToString()

        val payloadUrlQueryParams =
            payloadUri.queryParameterNames.filter { it != "webview" }.toSet()
        val clickedUrlQueryParams = uri?.queryParameterNames?.filter { it != "webview" }?.toSet()

        val isSamePath = payloadUri.path == uri?.path
                || (clickedUrlSegments?.equals(payloadUrlSegments) == true)
        val isSameQueryParams = payloadUrlQueryParams == clickedUrlQueryParams

        return isSamePath && isSameQueryParams
    }

    override fun onStart() {
        init()
    }

    /**
     * Returns null when the URL cannot be parsed. Language is adjusted in one of three ways, then
     * the theme, then the webview and sysId flags.
     */
    override fun constructWebViewUrl(url: String): String? {
        val urlData = UrlData.parse(url) ?: return null
        val urlWithLocale = with(urlData) {
            val paramLang = "lang"
            val paramLocale = "locale"
            val params = queryParameterNames
            // If the page is not on the statistics host and already has a lang or locale
            // parameter, each one present is removed and re-added with the current language, which
            // moves it to the end of the query.
            if (checkUriIsSportRadar(this).not() && (params.contains(paramLang) || params.contains(
                    paramLocale
                ))
            ) {
                this.let {
                    if (params.contains(paramLang)) {
                        it.removeQueryParameter(paramLang)
                            ?.appendQueryParameter(paramLang, localeManager.locale.language)
                    } else this
                }?.let {
                    if (params.contains(paramLocale)) {
                        it.removeQueryParameter(paramLocale)
                            ?.appendQueryParameter(paramLocale, localeManager.locale.language)
                    } else it
                }

            } else {
                if (checkUriIsSportRadar(this).not() && this.pathSegments.contains("pages")) {
                    this
                        .removePathSegment("pages")?.path
                        ?.removeSuffix("/")
                        .let {
                            if (it?.contains("mobile") == true) {
                                urlData.appendQueryParameter(
                                    paramLang,
                                    localeManager.locale.language
                                )
                            } else {
                                UrlData.parse(this.scheme + "://" + this.host)
                                    ?.appendPath("mobile")
                                    ?.appendPath("pages")
                                    ?.let { url -> if (it != null) url.appendPath("$it/") else url }
                                    ?.appendQueryParameter(
                                        paramLang,
                                        localeManager.locale.language
                                    )
                            }
                        }
                } else {
                    // Otherwise the last path segment is treated as a language only if appMetaInfo
                    // lists it as supported: /help/en becomes /help/de when the current language
                    // is de. An empty path or any other last segment leaves the URL unchanged.
                    this.pathSegments.takeIf { it.isNotEmpty() }?.last()
                        ?.let {
                            if (appMetaInfo.supportedLocales.contains(it)) {
                                this.replacePathSegment(it, localeManager.locale.language)
                            } else {
                                this
                            }
                        } ?: this
                }
            }
        }?.let {
            // The check reads the original urlData, but the change is made on the rewritten URL.
            // The theme value becomes themeManager.themeId, or an empty value when there is none.
            if (urlData.queryParameterNames.contains("theme")) {
                it
                    .removeQueryParameter("theme")
                    ?.appendQueryParameter("theme", themeManager.themeId.orEmpty())
            } else {
                it
            }
        }
        // Both checks use the URL as received, not the rewritten one.
        val isRedirectedToInnerPage = checkUriIsInner(urlData)
        val isUrlPromo = checkUrlIsPromo(urlData.fullUrl)
        return urlWithLocale?.appendQueryParameter("webview", "true")?.let { updatedUrlData ->
            if (urlWithLocale.fullUrl.contains("webview")) {
                urlWithLocale.fullUrl
            } else {
                if (isRedirectedToInnerPage && isUrlPromo) {
                    updatedUrlData.appendQueryParameter("sysId", deviceInfo.sysId.toString()).fullUrl
                } else if (isRedirectedToInnerPage && isUrlPromo.not()) {
                    updatedUrlData.fullUrl
                } else {
                    urlWithLocale.fullUrl
                }
            }
        } ?: urlWithLocale?.fullUrl
    }

    override fun checkSchemeIsSSL(uri: Uri): Boolean = uri.scheme == "https"

    private fun checkUrlIsPromo(url: String): Boolean =
        Uri.parse(url).path?.let { PROMO_PATTERN.matches(it) } ?: false

    private fun checkUriIsInner(urlData: UrlData?): Boolean {
        val pageHost = urlData?.host ?: return false
        val topHost = Uri.parse(appFeatures.siteBaseUrl).host ?: return false
        if (topHost.equals(pageHost, ignoreCase = true)) return true
        return pageHost.contains('.') && topHost.endsWith(".$pageHost", ignoreCase = true)
    }

    /* Whether the url points to the host of the BetRadar statistics source */
    private fun checkUriIsSportRadar(urlData: UrlData): Boolean {
        // With no BetRadar source, or an unparsable source URL, the left side is null. The result
        // is then false unless urlData itself has no host.
        val statSource = appFeatures.eventStatistics.availableSources.find {
            it.alias == StatisticsType.BET_RADAR.jsonValue
        }
        return statSource?.url?.let { UrlData.parse(it) }?.host == urlData.host
    }

    override fun setCookiesForUrl(cookiesManager: CookieManager, url: String) {
        val baseUrl = UrlData.parse(url)

        if (baseUrl == null) {
            Timber.d("$logTag setCookiesForUrl: Url \"$url\" is invalid")
            return
        }

        // Each cookie is written as "name=value" for the exact url. forEach returns Unit, so the
        // let block runs whenever the use case returns a map, even an empty one, and never when it
        // returns null.
        getCookiesUC(baseUrl)?.entries?.forEach { entry: Map.Entry<String, String> ->
            cookiesManager.setCookie(url, entry.key + "=" + entry.value)
        }?.let {
            cookiesManager.setAcceptCookie(true)
            Timber.d("$logTag setCookiesForUrl: cookies set")
        }
    }

    override fun setScreenMode(screenMode: ScreenMode) {
        this.screenMode.value = screenMode
    }

    override fun onGetAuthRequest() {
        // Every session-info emission becomes a SET_AUTH message carrying fsid and the optional
        // clientId. distinctUntilChanged drops repeated JSON, and the result feeds authInfoJson
        // through subscribeTo.
        val jsonGenerator = sessionController.rxSessionInfo.map { sessionInfo ->
            val message = MeldalorWebToApplicationMessage(
                type = "SET_AUTH",
                data = AuthInfo(
                    fsid = sessionController.fsid,
                    clientId = sessionInfo.toNullable()?.clientId
                )
            )
            // Throws if the converter returns null for the message.
            jsonConverter.serialize(message)!!
        }
            .distinctUntilChanged()

        subscribeTo(jsonGenerator, authInfoJson)
    }

    override fun signIn(redirectUrl: String?) {
        routingEvent.postValue(
            SignInPayload(
                redirectOnSuccess = redirectUrl?.let {
                    urlFormatter.format(
                        appFeatures.siteBaseUrl, redirectUrl
                    )?.fullUrl
                }?.let {
                    SignInPayload.RedirectOnSuccess.Uri(
                        Uri.parse(it)
                    )
                },
            )
        )
    }

    override fun saveUrlForRedirect(url: String?) {
        webRedirectRepository.saveUrl(url)
    }

    /**
     * Reads the stored URL and deletes it only when one exists, so a second call returns null.
     */
    protected fun getUrlForRedirect() = webRedirectRepository.getUrl().also {
        if (it != null) {
            webRedirectRepository.deleteSavedUrl()
        }
    }

    /**
     * Resolves relativeUrl against siteBaseUrl, and returns null for null input or whatever the
     * formatter returns.
     */
    override fun createFullUrlFromRelative(relativeUrl: String?): UrlData? {
        return if (relativeUrl != null) {
            urlFormatter.format(appFeatures.siteBaseUrl, relativeUrl)
        } else {
            null
        }
    }

    override fun onClientSupportHeaderButtonRequest(templateName: String?, promoId: String?) {
        // If there is no template or the user is signed out, the state is left as it is, not reset
        // to NotAvailable. A promoId, when given, is sent as a predefined field of the ticket
        // template.
        if (templateName != null && sessionController.isSignedIn) {
            ticketButtonState.postValue(
                TicketButtonState.Available(
                    payload = TicketTemplatesPayload.forThemeByName(
                        isTicketCreationBlocked = false,
                        templateName = templateName,
                        predefinedFieldValues = promoId?.let { mapOf("promoId" to it) }
                    )
                )
            )
        }
    }

    /**
     * Called from onStart, so each start consumes at most one saved redirect URL and posts it to
     * url.
     */
    private fun init() {
        getUrlForRedirect()?.let { url.postValue(it)
        }
    }
}
