/*
 * Joins a base and a relative URL after removing all whitespace and edge slashes, then parses the
 * result into UrlData. When no string can be built or parsing gives nothing, it logs the inputs
 * and returns null.
 */
package com.solrerix.ui.core.common.formatter

import com.solrerix.core.common.data.UrlData

import javax.inject.Inject

import timber.log.Timber

class UrlFormatter @Inject constructor() : IUrlFormatter {

    override fun format(baseUrl: String, relativeUrl: String): UrlData? {
        val baseUrlSanitized = baseUrl
            .filterNot(Char::isWhitespace)
            .removeSuffix("/")
        val relativeUrlSanitized = relativeUrl
            .filterNot(Char::isWhitespace)
            .removePrefix("/")
            .removeSuffix("/")
        // Example: base " cdn.host/ " and relative "/a/b.png" give "cdn.host/a/b.png". A relative
        // part starting with "http" is used as it is, ignoring the base, and a blank part
        // otherwise gives null.
        val fullUrl = when {
            relativeUrlSanitized.startsWith("http") -> relativeUrlSanitized
            baseUrlSanitized.isBlank() || relativeUrlSanitized.isBlank() -> null
            else -> "$baseUrlSanitized/$relativeUrlSanitized"
        }

        var urlData = fullUrl?.let(UrlData::parse)
        if (urlData == null) {
            Timber.e("UrlFormatter: Url \"$fullUrl\" null or invalid: " +
                "baseUrl = $baseUrl, relativeUrl = $relativeUrl")
            urlData = null
        }

        return urlData
    }
}
