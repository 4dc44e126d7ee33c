/*
 * Configures and starts the shared AppsFlyer SDK instance and keeps the latest install conversion
 * data. initialize sets custom OneLink domains for the current app variant and registers a
 * conversion listener at init. It also subscribes to deeplink results before calling start, which
 * comes last. Resolved deeplink values are turned into a Uri and passed to the caller, and
 * anything else is logged. The inner listener is the only writer of info. It builds a new snapshot
 * on each successful conversion callback and leaves the old one in place on failure.
 */
package com.meldalor.analytics.common.controller.internal.appsflyer

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import javax.inject.Inject
import timber.log.Timber

class AppsFlyerController @Inject constructor(
    private val context: Context,
    private val appMetaInfo: IAppMetaInfo,
) : IAppsFlyerController {

    /**
     * Stays null until the first successful conversion callback, and is readable but not writable
     * from outside.
     */
    override var info: AppsFlyerInfo? = null
        private set

    override fun initialize(apiKey: String, onDeeplinkResponse: (Uri) -> Unit) {
        AppsFlyerLib.getInstance().apply {
            setHost("", "appsflyersdk.com")
            // Variants not listed here get no custom OneLink domain set.
            when (appMetaInfo.appVariant) {
                AppVariant.FON_RU -> {
                    setOneLinkCustomDomain(
                        "mobile-a.link.example",
                        "links-b.link.example",
                        "links-c.link.example"
                    )
                }

                AppVariant.FON_KZ -> {
                    setOneLinkCustomDomain(
                        "kz.link.example"
                    )
                }

                AppVariant.FON_BY -> {
                    setOneLinkCustomDomain("by.link.example")
                }

                AppVariant.PARIBET_RU -> {
                    setOneLinkCustomDomain(
                        "brand-two.link.example",
                        "brand-three.link.example",
                        "l.brand-two.example",
                        "l.brand-three.example",
                        "www.l.brand-two.example",
                        "www.l.brand-three.example"
                    )
                }

                else -> Unit
            }
            // The listener is passed at init, which is how conversion data reaches info.
            init(apiKey, ConversionListener(), context)
            setDebugLog(appMetaInfo.isDebug)
            subscribeForDeepLink { deeplinkResult ->
                if (deeplinkResult.status != DeepLinkResult.Status.FOUND) {
                    Timber.e("Unresolved deeplink: ${deeplinkResult.deepLink?.deepLinkValue}")
                    return@subscribeForDeepLink
                }
                // runCatching keeps a parse failure from escaping the SDK callback. A null or
                // blank value becomes null and nothing is forwarded; for example, a value of ""
                // stops at takeIf.
                runCatching {
                    deeplinkResult.deepLink?.deepLinkValue
                        ?.takeIf { it.isNotBlank() }
                        ?.toUri()
                }.onFailure {
                    Timber.e(it)
                }.onSuccess { uri ->
                    uri?.let(onDeeplinkResponse)
                }
            }
            setHost("", "appsflyersdk.com")
            start(context)
        }
    }

    private inner class ConversionListener : AppsFlyerConversionListener {

        override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
            // Each key is read on its own. A null map or a missing key gives a null field, and
            // non-string values are stored through toString.
            val afPrt = conversionData?.get("af_prt")?.toString()
            val afChannel = conversionData?.get("af_channel")?.toString()
            val afAd = conversionData?.get("af_ad")?.toString()
            val mediaSource = conversionData?.get("media_source")?.toString()
            val campaign = conversionData?.get("campaign")?.toString()
            val clickId = conversionData?.get("clickid")?.toString()

            info = AppsFlyerInfo(
                afPrt = afPrt,
                afChannel = afChannel,
                afAd = afAd,
                mediaSource = mediaSource,
                campaign = campaign,
                clickId = clickId
            )
            println("AppsFlyerController#onConversionDataSuccess $info")
        }

        /**
         * This only logs, so info keeps whatever value it already had.
         */
        override fun onConversionDataFail(errorMessage: String?) {
            println("AppsFlyerController#onConversionDataFail $errorMessage")
        }

        /**
         * Direct app-open attribution and attribution failures are ignored.
         */
        override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
        }

        override fun onAttributionFailure(errorMessage: String?) {
        }
    }
}
