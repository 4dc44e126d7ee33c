/*
 * Inside a Single that does no work until subscribed, builds an "&"-joined key=value string from
 * the Adjust attribution and the Google Play advertising id. It yields None when there is no
 * attribution or when every value is null or empty.
 */
package com.meldalor.core.util.analytics

import android.content.Context
import com.adjust.sdk.Adjust
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single

object AnalyticsUtil {

    fun createAdvertInfo(context: Context): Single<Optional<String>> {
        return Single.fromCallable {
            var attribution = Adjust.getAttribution()

            if (attribution == null) {
                None
            } else {
                var gpsAdid: String? = null
                // The advertising id lookup may throw; the exception is ignored so that the
                // attribution fields are still reported, just without gps_adid.
                try {
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                    gpsAdid = adInfo
                } catch (e: Exception) {
                }

                // With only campaign "c1" and adid "a1" set, the result is "campaign=c1&adid=a1";
                // values are joined without escaping.
                listOf(
                    Pair("trackerName", attribution.trackerName),
                    Pair("campaign", attribution.campaign),
                    Pair("network", attribution.network),
                    Pair("adid", attribution.adid),
                    Pair("gps_adid", gpsAdid)
                )
                    .filter { it.second.isNullOrEmpty().not() }
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(separator = "&") { "${it.first}=${it.second}" }
                    .toOptional()
            }
        }
    }
}
