/*
 * Saves the utm-prefixed query parameters of opened URIs as JSON in private shared preferences and
 * reads them back as DeeplinkInfo. A URI with at least one such parameter replaces the whole
 * stored map, and a URI with none leaves it as it is.
 */
package com.meldalor.analytics.common.controller.internal.deeplink

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.meldalor.core.commons.converter.IJSONConverter
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class DeeplinkController @Inject constructor(
    context: Context,
    private val jsonConverter: IJSONConverter,
) : IDeeplinkController {

    private val sharedPrefs: SharedPreferences = context.getSharedPreferences(
        DeeplinkController::class.simpleName,
        Context.MODE_PRIVATE
    )

    /**
     * Reads and deserializes the preferences on every access, and is null until some URI has
     * stored utm parameters.
     */
    override val info: DeeplinkInfo? get() = getUtmInfo()

    override fun notifyOnUriOpen(uri: Uri) {
        // For "?utm_source=a&ref=b" this keeps only utm_source=a. Names are matched by the bare
        // "utm" prefix, and parameters with no value are dropped.
        uri.queryParameterNames
            .filter { it.startsWith("utm") }
            .mapNotNull { queryParam -> uri.getQueryParameter(queryParam)?.let { queryParam to it } }
            .toMap()
            .let { utmInfo ->
                if (utmInfo.isNotEmpty()) {
                    // apply updates the in-memory preferences at once, so a following info read
                    // sees the new map.
                    sharedPrefs.edit()
                        .putString(CONTENT_KEY, jsonConverter.serialize(utmInfo))
                        .apply()
                }
            }
    }

    private fun getUtmInfo(): DeeplinkInfo? =
        sharedPrefs.getString(CONTENT_KEY, null)
            ?.let { json ->
                jsonConverter.deserialize(object : TypeToken<DeeplinkInfo>() {}.type, json)
            }

    private companion object {
        private const val CONTENT_KEY = "utm_content_key"
    }
}
