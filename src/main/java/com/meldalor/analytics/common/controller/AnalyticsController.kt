/*
 * Routes the app's analytics. Initialization passes API keys to the Adjust and AppsFlyer
 * controllers. Click-stream events go to the click-stream controller, while product events and
 * user properties go to Firebase Analytics. Lifecycle and URI notifications are forwarded to the
 * matching controllers. The advertInfo property fetches advertising IDs in parallel, each with its
 * own timeout, merges them with AppsFlyer attribution and deeplink data into one query-style
 * string, and keeps that string in advertInfoCache once AppsFlyer info exists.
 */
package com.meldalor.analytics.common.controller

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import com.appsflyer.AppsFlyerLib
import com.meldalor.analytics.api.domain.AnalyticsInitBundle
import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.ProductUserProperty
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.analytics.common.controller.internal.adjust.IAdjustController
import com.meldalor.analytics.common.controller.internal.appsflyer.IAppsFlyerController
import com.meldalor.analytics.common.controller.internal.clickstream.IClickStreamController
import com.meldalor.analytics.common.controller.internal.deeplink.IDeeplinkController
import com.meldalor.analytics.common.controller.internal.deviceid.IDeviceIdController
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.huawei.hms.ads.identifier.AdvertisingIdClient as HuaweiAdvertisingIdClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class AnalyticsController @Inject constructor(
    private val context: Context,
    private val appMetaInfo: IAppMetaInfo,
    private val adjustController: IAdjustController,
    private val appsFlyerController: IAppsFlyerController,
    private val clickStreamController: IClickStreamController,
    private val deviceIdController: IDeviceIdController,
    private val deeplinkController: IDeeplinkController,
    private val appFeatures: IAppFeatures,
) : IAnalyticsController {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Set only when AppsFlyer info was present while the string was built. A result built before
     * attribution arrived is therefore rebuilt on the next call.
     */
    private var advertInfoCache: String? = null

    /**
     * Each SDK is started only when its key is non-null, and both get the same deeplink callback.
     */
    override fun initialize(bundle: AnalyticsInitBundle, onDeeplinkResponse: (Uri) -> Unit) {
        bundle.adjustApiKey?.let { adjustController.initialize(it, onDeeplinkResponse) }
        bundle.appsFlyerApiKey?.let { appsFlyerController.initialize(it, onDeeplinkResponse) }
    }

    /**
     * A failed cookie lookup yields None instead of an error, so subscribers never see this Single
     * fail.
     */
    override val analyticsId: Single<Optional<String>> get() =
        deviceIdController.getDeviceIdCookie()
            .map { it.toString().toOptional() }
            .onErrorReturnItem(None)

    /**
     * A cached value is returned at once, skipping all three ID lookups and the zip below.
     */
    override val advertInfo: Single<Optional<String>> get() {
        advertInfoCache?.let { return Single.just(it.toOptional()) }

        // The blocking Google ID call runs on the io scheduler. A disabled setting, a timeout or
        // any thrown error all end as None, so this source cannot fail the zip.
        val gpsAdid = Single.fromCallable {
            if (!appFeatures.advertInfoSettings.adidSettings.enabled)
                return@fromCallable None
            AdvertisingIdClient.getAdvertisingIdInfo(context).id.toOptional()
        }
            .subscribeOn(Schedulers.io())
            .timeout(
                appFeatures.advertInfoSettings.adidSettings.timeoutMillis,
                TimeUnit.MILLISECONDS
            )
            .doOnError { Timber.w(it) }
            .onErrorReturnItem(None)

        // The Huawei OAID is read only when the setting is enabled and the client reports an ID is
        // available. Otherwise it is None, and errors and timeouts are handled as for the Google
        // ID.
        val oaid = Single.fromCallable {
            if (!appFeatures.advertInfoSettings.oaidSettings.enabled)
                return@fromCallable None
            if (!HuaweiAdvertisingIdClient.isAdvertisingIdAvailable(context))
                return@fromCallable None
            return@fromCallable HuaweiAdvertisingIdClient.getAdvertisingIdInfo(context).id.toOptional()
        }
            .subscribeOn(Schedulers.io())
            .timeout(
                appFeatures.advertInfoSettings.oaidSettings.timeoutMillis,
                TimeUnit.MILLISECONDS
            )
            .doOnError { Timber.w(it) }
            .onErrorReturnItem(None)

        // Without subscribeOn, this lookup runs on whatever thread subscribes. Its timeout and
        // error handling still turn failures into None.
        val appsFlyerUID = Single.fromCallable {
            AppsFlyerLib.getInstance().getAppsFlyerUID(context).toOptional()
        }
            .timeout(
                appFeatures.advertInfoSettings.appsFlyerUIDSettings.timeoutMillis,
                TimeUnit.MILLISECONDS
            )
            .doOnError { Timber.w(it) }
            .onErrorReturnItem(None)


        // The zip waits for all three sources. The outer timeout covers the whole build, and
        // errors there are logged but still reach the subscriber.
        return Single.zip(gpsAdid, oaid, appsFlyerUID) { gpsAdidOpt, oaidOpt, appsFlyerUIDOpt ->
            val appsFlyerInfo = appsFlyerController.info
            val deeplinkInfo = deeplinkController.info

            ((appsFlyerInfo?.let {
                // Example: afPrt "p", mediaSource "m", campaign null, afChannel "c" and afAd null
                // give trackerName "p::m::c". A null or empty afPrt gives "organic".
                listOf(
                    "trackerName" to (if (it.afPrt.isNullOrEmpty()) {
                        "organic"
                    } else {
                        listOfNotNull(it.afPrt, it.mediaSource, it.campaign, it.afChannel, it.afAd)
                            .joinToString("::")
                    }),
                    "appsFlyerMediaSource" to it.mediaSource,
                    "appsFlyerCampaign" to it.campaign,
                    "adid" to "_${appsFlyerUIDOpt.toNullable()}",
                    "appsFlyerUID" to appsFlyerUIDOpt.toNullable(),
                    "gps_adid" to gpsAdidOpt.toNullable(),
                    "oaid" to oaidOpt.toNullable(),
                    "af_channel" to it.afChannel,
                    "af_ad" to it.afAd,
                    "affijet-click" to it.clickId
                        ?.takeIf { id -> id.startsWith("affijet_") }
                        ?.removePrefix("affijet_"),
                )
            } ?: emptyList()) +
                (deeplinkInfo?.toList() ?: emptyList()) +
                ("af_store" to appMetaInfo.distributionChannel.channel))
                .filter { !it.second.isNullOrEmpty() }
                .takeIf { it.isNotEmpty() }
                ?.joinToString("&") { "${it.first}=${it.second}" }
                .also {
                    // Pairs with null or empty values were dropped above. If none remained, the
                    // value here is null and the Optional becomes None. Otherwise it looks like
                    // "trackerName=organic&af_store=x", with values joined as they are, unencoded.
                    println("AdvertInfo = $it")
                    if (appsFlyerInfo != null) {
                        // Caching waits for attribution, so early results without AppsFlyer data
                        // are not kept.
                        advertInfoCache = it
                    }
                }
                .toOptional()
        }
            .timeout(appFeatures.advertInfoSettings.timeoutMillis, TimeUnit.MILLISECONDS)
            .doOnError { Timber.w(it) }
    }

    override fun sendClickStreamEvent(name: String, params: Map<String, Any>) {
        // The event is pushed before the debug-only log, so logging never delays or skips
        // delivery.
        clickStreamController.pushEvent(name, params)
        if (appMetaInfo.isDebug) {
            Timber.d("Analytics name=$name params=$params")
        }
    }

    override fun sendProductEvent(event: ProductAnalyticEvent) {
        // Each param is turned into a pair and spread into bundleOf, so values must be of types
        // bundleOf accepts.
        firebaseAnalytics.logEvent(
            event.name,
            bundleOf(
                *event.params.map { it.toPair() }.toTypedArray()
            )
        )
        if (appMetaInfo.isDebug) {
            Timber.d("Product Analytics name=${event.name} params=${event.params}")
        }
    }

    override fun setUserProperty(userProperty: ProductUserProperty) {
        firebaseAnalytics.setUserProperty(userProperty.name, userProperty.param)
        if (appMetaInfo.isDebug) {
            Timber.d("Product Analytics User Property name=${userProperty.name} params=${userProperty.param}")
        }
    }

    override fun notifyOnResume() {
        // Only Adjust and click-stream track resume. AppsFlyer and deeplink controllers are not
        // told.
        adjustController.notifyOnResume()
        clickStreamController.notifyOnResume()
    }

    override fun notifyOnPause() {
        adjustController.notifyOnPause()
        clickStreamController.notifyOnPause()
    }

    override fun notifyOnUriOpen(uri: Uri) {
        // The deeplink controller's info feeds advertInfo, so opening a URI can change later
        // advertInfo strings unless one is already cached.
        adjustController.notifyOnUriOpen(uri)
        deeplinkController.notifyOnUriOpen(uri)
    }
}
