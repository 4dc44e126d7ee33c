/*
 * Splits a URL string into scheme, authority, user info, host, port, path segments, query pairs
 * and fragment by cutting substrings at WebDelimiters, and rebuilds a normalized string from those
 * parts. parse strips whitespace and cuts each part. It rejects a blank authority or host and
 * empty path segments, then checks the rebuilt fullUrl, not the input, against WebPattern.WEB_URL.
 * fromParts joins a scheme, scheme-specific part and fragment into one string for parse. Because
 * path and query feed fullUrl, changing how they format changes what parse accepts.
 */
package com.solrerix.core.common.data

import com.solrerix.core.common.web.WebDelimiters
import com.solrerix.core.common.web.WebPattern
import timber.log.Timber

data class UrlData(
    val scheme: String,
    val authority: String,
    val userInfo: String?,
    val host: String,
    val port: String?,
    val pathSegments: List<String>,
    val isPathSuffixNeeded: Boolean,
    val queryParameters: List<Pair<String, String?>>,
    val fragment: String?
) {
    /**
     * Null when there are no segments, so the suffix flag has no effect then; segments a and b
     * with the flag set give a, delimiter, b, delimiter.
     */
    val path: String?
        get() = pathSegments
            .takeIf { pathSegments.isNotEmpty() }
            ?.joinToString(
                separator = WebDelimiters.PATH.value,
                postfix = if (isPathSuffixNeeded) WebDelimiters.PATH.value else ""
            )

    /**
     * A pair with a null value is written as the bare name, while an empty-string value still gets
     * the parameter delimiter.
     */
    val query: String?
        get() = queryParameters
            .takeIf { queryParameters.isNotEmpty() }
            ?.joinToString(separator = WebDelimiters.QUERY_PARAMETERS.value, prefix = WebDelimiters.QUERY.value) { (parameter, value) ->
                if (value != null) parameter + WebDelimiters.QUERY_PARAMETER.value + value else parameter
            }

    val queryParameterNames: List<String>
        get() = queryParameters.map { (parameter, _) -> parameter }

    /**
     * The path delimiter after the authority is appended even when path is null, and a blank
     * fragment is dropped with its delimiter.
     */
    val fullUrl: String
        get() = buildString {
            append(scheme)
            append(WebDelimiters.SCHEME.value)
            append(authority)
            append(WebDelimiters.PATH.value)
            append(path ?: "")
            append(query ?: "")
            if (!fragment.isNullOrBlank()) {
                append(WebDelimiters.FRAGMENT.value)
                append(fragment)
            }
        }

    companion object {
        private const val logTag = "URL_DATA_PARSE"

        fun parse(url: String): UrlData? {
            // Removes whitespace anywhere in the string, not just at the ends.
            val correctString = url.filterNot(Char::isWhitespace)
            if (correctString.isBlank()) {
                Timber.d("$logTag Url isBlank")
                return null
            }

            // Null without the scheme delimiter; the constructor call below then falls back to
            // https.
            val scheme = correctString.substringBefore(WebDelimiters.SCHEME.value)
                .takeIf { correctString.contains(WebDelimiters.SCHEME.value) }

            // The authority ends at whichever path, query or fragment delimiter comes first.
            val authority = correctString.removePrefix(scheme.orEmpty() + WebDelimiters.SCHEME.value)
                .substringBefore(WebDelimiters.PATH.value)
                .substringBefore(WebDelimiters.QUERY.value)
                .substringBefore(WebDelimiters.FRAGMENT.value)
            if (authority.isBlank()) {
                Timber.d("$logTag authority Url \"$url\" isBlank")
                return null
            }

            val userInfo = authority.substringBefore(WebDelimiters.USER_INFO.value)
                .takeIf { authority.contains(WebDelimiters.USER_INFO.value) }

            // Cutting the user info first keeps a port delimiter inside it from shortening the
            // host; substringAfter then drops the leftover user-info delimiter.
            val host = authority.removePrefix(userInfo.orEmpty())
                .substringBefore(WebDelimiters.PORT.value)
                .substringAfter(WebDelimiters.USER_INFO.value)
            if (host.isBlank()) {
                Timber.d("$logTag host Url \"$url\" isBlank")
                return null
            }

            // The port is everything after the first port delimiter in the authority once the
            // user info is cut off, so a colon in the user info does not yield a port.
            val port = authority.substringAfter(WebDelimiters.USER_INFO.value).substringAfter(WebDelimiters.PORT.value)
                .takeIf { authority.substringAfter(WebDelimiters.USER_INFO.value).contains(WebDelimiters.PORT.value) }

            val pathString = correctString.removePrefix(scheme.orEmpty() + WebDelimiters.SCHEME.value)
                .removePrefix(authority)
                .removePrefix(WebDelimiters.PATH.value)
                .substringBefore(WebDelimiters.QUERY.value)
                .substringBefore(WebDelimiters.FRAGMENT.value)
            // A path that is only the delimiter is already empty here, so the flag stays false.
            val isPathSuffixNeeded = pathString.endsWith(WebDelimiters.PATH.value)
            val pathSegments = pathString.removeSuffix(WebDelimiters.PATH.value).takeIf(String::isNotBlank)?.split(WebDelimiters.PATH.value)
            // Two path delimiters in a row leave an empty segment and reject the URL.
            if (pathSegments?.contains("") == true) {
                Timber.d("$logTag Url \"$url\" contains empty pathSegment")
                return null
            }

            // Only the first query delimiter starts the query. An empty query string still yields
            // one pair with an empty name and null value.
            val queriesString = correctString.substringBefore(WebDelimiters.FRAGMENT.value)
                .takeIf { it.contains(WebDelimiters.QUERY.value) }
                ?.substringAfter(WebDelimiters.QUERY.value)
            // Each parameter splits at its first parameter delimiter; without one the value is
            // null.
            val queryParameters = queriesString?.split(WebDelimiters.QUERY_PARAMETERS.value)?.map { query ->
                query.substringBefore(WebDelimiters.QUERY_PARAMETER.value) to query.substringAfter(WebDelimiters.QUERY_PARAMETER.value)
                    .takeIf { query.contains(WebDelimiters.QUERY_PARAMETER.value) }
            }

            // May be empty; fullUrl omits a blank fragment.
            val fragment = correctString.substringAfter(WebDelimiters.FRAGMENT.value)
                .takeIf { correctString.contains(WebDelimiters.FRAGMENT.value) }

            val urlData = UrlData(
                scheme = scheme ?: "https",
                authority = authority,
                userInfo = userInfo,
                host = host,
                port = port,
                pathSegments = pathSegments.orEmpty(),
                isPathSuffixNeeded = isPathSuffixNeeded,
                queryParameters = queryParameters.orEmpty(),
                fragment = fragment
            )

            // matches() requires the whole rebuilt string to fit the pattern.
            if (!WebPattern.WEB_URL.matcher(urlData.fullUrl).matches()) {
                Timber.d("$logTag Url \"$url\" doesn't match WebPattern.WEB_URL")
                return null
            }
            return urlData
        }

        fun fromParts(
            scheme: String,
            ssp: String,
            fragment: String?
        ): UrlData? {
            // Only a path delimiter at the very end of ssp is removed, and any fragment inside ssp
            // is replaced by the fragment argument.
            val url =
                scheme.removeSuffix(WebDelimiters.SCHEME.value) +
                        WebDelimiters.SCHEME.value +
                        ssp.removeSuffix(WebDelimiters.PATH.value)
                            .substringBefore(WebDelimiters.FRAGMENT.value) +
                        WebDelimiters.FRAGMENT.value.takeIf { !fragment.isNullOrBlank() }.orEmpty() +
                        fragment?.removePrefix(WebDelimiters.FRAGMENT.value).orEmpty()
            return parse(url)
        }
    }
}
