/*
 * Contract for recording utm parameters from opened URIs and reading back the stored DeeplinkInfo.
 */
package com.meldalor.analytics.common.controller.internal.deeplink

import android.net.Uri

interface IDeeplinkController {

    val info: DeeplinkInfo?

    fun notifyOnUriOpen(uri: Uri)
}
