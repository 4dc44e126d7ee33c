/*
 * Fills in URL templates: replacePlaceholders turns each query parameter written as name=%key%
 * into name=value when the resolver gives a non-null value. It then passes the result, with every
 * name and key it saw, to the supplied appender. appendMissingParams can act as that appender once
 * its watchers and module are bound, adding four standard parameters only where the template lacks
 * them.
 */
package com.meldalor.process.ident.ui.widget.utils.com.meldalor.loyalty.domain.controller.internal

import android.net.Uri
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import timber.log.Timber

object BannerCommonUtil {

    fun replacePlaceholders(
        rawString: String,
        resolvePlaceholder: (key: String) -> Any?,
        appendMissingParams: (url: String, paramKeysSet: Set<String>) -> String
    ): String {
        val paramKeys = mutableSetOf<String>()
        // Example: "?fsid=%sid%" gives beforeKey "?", innerKey "fsid" and outerKey "sid"; if the
        // resolver returns "abc", the text becomes "?fsid=abc".
        val pathWithPrefilledParams = rawString.replace(Regex("([?&])(.*?)=%(.*?)%")) { match ->
            val (beforeKey, innerKey, outerKey) = match.destructured
            // Both the parameter name and the placeholder key are recorded, even when unresolved,
            // so appendMissingParams adds neither a second copy of a templated parameter nor a
            // value that is already templated under another name.
            paramKeys.add(innerKey)
            paramKeys.add(outerKey)
            val placeholderValue = resolvePlaceholder(outerKey)
            // A null value keeps the whole match, so %key% stays in the string.
            placeholderValue?.let { "$beforeKey$innerKey=$it" } ?: match.value
        }

        return appendMissingParams(pathWithPrefilledParams, paramKeys)
    }

    fun appendMissingParams(
        url: String,
        presentParams: Set<String>,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfoModule: DeviceInfoModule
    ): String = try {
        val uriBuilder = Uri.parse(url).buildUpon()

        // Presence is checked against the names and keys taken from the template; clientId and
        // fsid are skipped when null, while locale and sysId are always added.
        if (! presentParams.contains("clientId"))
            profileWatcher.clientId?.let { uriBuilder.appendQueryParameter("clientId", "$it") }

        if (! presentParams.contains("fsid"))
            sessionWatcher.locallyStoredFsid?.let { uriBuilder.appendQueryParameter("fsid", it) }

        if (! presentParams.contains("locale"))
            uriBuilder.appendQueryParameter("locale", deviceInfoModule.locale_ISO2())

        if (! presentParams.contains("sysId"))
            uriBuilder.appendQueryParameter("sysId", deviceInfoModule.sysId().toString())

        uriBuilder.build().toString()
    } catch (ex: Exception) {
        Timber.e(ex)
        url // fallback
    }
}
