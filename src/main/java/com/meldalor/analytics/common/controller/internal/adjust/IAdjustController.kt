/*
 * Contract for starting Adjust with a deeplink callback and forwarding lifecycle events and opened
 * links to it.
 */
package com.meldalor.analytics.common.controller.internal.adjust

import android.net.Uri

interface IAdjustController {

    fun initialize(apiKey: String, onDeeplinkResponse: (Uri) -> Unit)

    fun notifyOnResume()

    fun notifyOnPause()

    fun notifyOnUriOpen(uri: Uri)
}
