/*
 * Fills %key% placeholders in banner URL query strings and then adds default query parameters to
 * the result. replacePlaceholders runs the regex over the raw string and swaps each placeholder
 * for its resolved value. It then passes the result, together with every param name and key it
 * saw, to a caller-supplied appender. appendMissingParams can serve as that appender once its
 * watcher and device arguments are supplied.
 */
package com.meldalor.loyalty.commons.domain.controller.internal

import android.net.Uri
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import timber.log.Timber

internal object BannerCommonUtil {

    /**
     * Group 1 is the ? or & separator, group 2 the param name and group 3 the key between percent
     * signs; e.g. "?user=%clientId%" gives "?", "user" and "clientId".
     */
    private const val REGEX_TEMPLATE = "([?&])(.*?)=%(.*?)%"
    private val REGEX = REGEX_TEMPLATE.toRegex()

    fun replacePlaceholders(
        rawString: String?,
        resolvePlaceholder: (String) -> Any?,
        appendMissingParams: (String, Set<String>) -> String?
    ): String {
        // A null input, or an appender returning null, yields an empty string rather than null.
        if (rawString != null) {
            val foundParams: MutableSet<String> = HashSet()
            val resolved = REGEX.replace(rawString) { matchResult ->
                val qName = matchResult.groupValues[1]
                val pName = matchResult.groupValues[2]
                val pValue = matchResult.groupValues[3]

                // Both the param name and the placeholder key are recorded, even when unresolved,
                // so appendMissingParams neither duplicates a templated param nor adds a value
                // already templated under another name.
                foundParams.add(pName)
                foundParams.add(pValue)

                val paramValue = resolvePlaceholder(pValue)
                if (paramValue != null) {
                    "$qName$pName=$paramValue"
                } else {
                    // An unresolved placeholder stays verbatim, e.g. "&x=%missing%" is left as it
                    // is.
                    matchResult.value
                }
            }
            val appended = appendMissingParams(resolved, foundParams)
            if (appended != null) {
                return appended
            }
        }
        return ""
    }

    fun appendMissingParams(
        url: String,
        presentParams: Set<String>,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfo: IDeviceInfo
    ): String {
        var result = url
        // Any parse or build failure is logged, and the url is returned as passed in, with no
        // defaults added.
        try {
            val uriBuilder = Uri.parse(url).buildUpon()

            // client id
            val paramName = "clientId"
            if (!presentParams.contains(paramName)) {
                profileWatcher.clientId?.let {
                    uriBuilder.appendQueryParameter(paramName, it.toString())
                }
            }

            // session id
            val sessionId = "fsid"
            if (!presentParams.contains(sessionId)) {
                sessionWatcher.fsid?.let {
                    uriBuilder.appendQueryParameter(sessionId, it)
                }
            }

            // locale id
            val locale = "locale"
            // locale and sysId are added whenever they are absent, while clientId and fsid are
            // added only when the watcher has a value.
            if (!presentParams.contains(locale)) {
                uriBuilder.appendQueryParameter(locale, deviceInfo.localeISO2)
            }

            // sys id
            val sysId = "sysId"
            if (!presentParams.contains(sysId)) {
                uriBuilder.appendQueryParameter(sysId, deviceInfo.sysId.toString())
            }
            result = uriBuilder.build().toString()
        } catch (e: Exception) {
            Timber.e(e)
        }
        return result
    }
}
