/*
 * Declares the analytics facade: setup with a callback for deeplink URIs, sending product and
 * click-stream events, setting user properties, passing lifecycle and opened-URI notices, and
 * reading the advertising and analytics identifiers.
 */
package com.meldalor.analytics.api.domain.controller

import android.net.Uri
import com.meldalor.analytics.api.domain.AnalyticsInitBundle
import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.ProductUserProperty
import com.gojuno.koptional.Optional
import io.reactivex.Single

interface IAnalyticsController {
    fun initialize(bundle: AnalyticsInitBundle, onDeeplinkResponse: (Uri) -> Unit)
    fun sendProductEvent(event: ProductAnalyticEvent)
    /**
     * params defaults to an empty map, so a click-stream event can be sent with its name alone.
     */
    fun sendClickStreamEvent(name: String, params: Map<String, Any> = emptyMap())
    fun setUserProperty(userProperty: ProductUserProperty)
    fun notifyOnUriOpen(uri: Uri)
    fun notifyOnResume()
    fun notifyOnPause()
    /**
     * Both identifiers arrive as Single of Optional, so a missing value is an empty Optional
     * rather than a failed Single.
     */
    val advertInfo: Single<Optional<String>>
    val analyticsId: Single<Optional<String>>
}
