/*
 * Contract for starting AppsFlyer with a deeplink callback and reading the collected attribution
 * info.
 */
package com.meldalor.analytics.common.controller.internal.appsflyer

import android.net.Uri

interface IAppsFlyerController {

    val info: AppsFlyerInfo?

    fun initialize(apiKey: String, onDeeplinkResponse: (Uri) -> Unit)
}
