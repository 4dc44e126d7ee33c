/*
 * Turns link strings from rich text into absolute URLs. `resolve` returns "" for blank input and
 * passes `mailto:` and `tel:` links through unchanged. Otherwise it repairs and substitutes the
 * `%domain%` and `%origin%` placeholders with the two base URLs. If the result still has no
 * authority, it prefixes the base chosen by `BaseUrlFallback`, using `concat` to join them.
 */
package com.welmedor.rtrenderer.android.impl

import android.net.Uri

class RTUrlResolver(
    private val domainBaseUrl: String,
    private val originBaseUrl: String
) {

    enum class BaseUrlFallback { DOMAIN, ORIGIN }

    fun resolve(url: String, fallback: BaseUrlFallback): String {
        if (url.isBlank()) return ""
        if (url.startsWith("mailto:") || url.startsWith("tel:")) return url
        var resolvedUrl = url
            .fixBrokenBasePlaceholders(DOMAIN_PLACEHOLDER, ORIGIN_PLACEHOLDER)
            .replace(DOMAIN_PLACEHOLDER, domainBaseUrl, ignoreCase = true)
            .replace(ORIGIN_PLACEHOLDER, originBaseUrl, ignoreCase = true)
        try {
            val parsedUrl = Uri.parse(resolvedUrl)
            // A relative path such as "/news" parses with no authority. With DOMAIN it becomes
            // domainBaseUrl + "/news".
            if (parsedUrl.authority == null) {
                resolvedUrl = when (fallback) {
                    BaseUrlFallback.DOMAIN -> domainBaseUrl.concat(resolvedUrl)
                    BaseUrlFallback.ORIGIN -> originBaseUrl.concat(resolvedUrl)
                }
            }
        } catch (e: Exception) {
            // If parsing throws, the base is still prefixed, but only when the string does not
            // already start with "http".
            if (!resolvedUrl.startsWith("http")) {
                resolvedUrl = when (fallback) {
                    BaseUrlFallback.DOMAIN -> domainBaseUrl.concat(resolvedUrl)
                    BaseUrlFallback.ORIGIN -> originBaseUrl.concat(resolvedUrl)
                }
            }
        }
        return resolvedUrl
    }

    // Inserts a missing "/" after a placeholder that is directly followed by a path.
    private fun String.fixBrokenBasePlaceholders(vararg basePlaceholders: String): String {
        var result = this
        for (basePlaceholder in basePlaceholders) {
            // `substringAfter` yields "" when the placeholder is absent, and `takeIf` turns ""
            // into null. So only a placeholder followed by text not starting with "/" is changed:
            // "%domain%news" becomes "%domain%/news".
            val afterPlaceholder = result.substringAfter(basePlaceholder, "")
                .takeIf(String::isNotEmpty)
            if (afterPlaceholder?.startsWith("/") == false) {
                result = result.replace(basePlaceholder, "$basePlaceholder/")
            }
        }
        return result
    }

    private fun String.concat(url: String): String {
        return when {
            endsWith("/") -> this + url.removePrefix("/")
            url.startsWith("/") -> this + url
            else -> "$this/$url"
        }
    }

    companion object {
        private const val DOMAIN_PLACEHOLDER = "%domain%"
        private const val ORIGIN_PLACEHOLDER = "%origin%"
    }
}
