/*
 * Builds changed copies of UrlData through copy(), so the helpers chain and each call sees the
 * previous result. Path helpers edit the pathSegments list, and query helpers edit a list of
 * key/value pairs. Appended duplicate keys stay in order, getQueryParameter returns the first
 * match, and removeQueryParameter drops every match.
 */
package com.solrerix.core.common.ext

import com.solrerix.core.common.data.UrlData
import com.solrerix.core.common.web.WebDelimiters

/**
 * Adds path segments split by the path delimiter, for instance "admin/login" will add "admin" & "login".
 */
fun UrlData.appendPath(value: String): UrlData = copy(
    pathSegments = pathSegments + value
        .removePrefix(WebDelimiters.PATH.value)
        .removeSuffix(WebDelimiters.PATH.value)
        .split(WebDelimiters.PATH.value),
    isPathSuffixNeeded = value.endsWith(WebDelimiters.PATH.value),
)

fun UrlData.appendQueryParameter(key: String, value: String): UrlData = copy(
    queryParameters = queryParameters + (key to value)
)

fun UrlData.appendOptionalQueryParameter(key: String, value: String?): UrlData = value
    ?.let { appendQueryParameter(key, value) }
    ?: this

fun UrlData.getQueryParameter(key: String): String? = queryParameters.find { it.first == key }?.second

fun UrlData.extractSegments(): List<String> {
    if (pathSegments.isNotEmpty()) {
        return pathSegments
    }
    // With no path segments, this splits the fragment on the path delimiter instead; a null
    // fragment gives an empty list.
    return fragment?.split(WebDelimiters.PATH.value) ?: emptyList()
}

/**
 * Rebuilds authority from userInfo plus its delimiter, then the new host, then the port delimiter
 * plus port, leaving out any part that is null.
 */
fun UrlData.changeHost(value: String): UrlData = copy(
    authority = "${userInfo?.let { it + WebDelimiters.USER_INFO.value }.orEmpty()}${value}${port?.let { WebDelimiters.PORT.value + it }.orEmpty()}",
    host = value,
)

fun UrlData.replacePathSegment(segmentBefore: String, segmentAfter: String): UrlData = copy(
    pathSegments = pathSegments.map { if (it == segmentBefore) segmentAfter else it },
)

fun UrlData.removePathSegment(segment: String): UrlData = copy(
    pathSegments = pathSegments.filter { it != segment },
)

fun UrlData.removeQueryParameter(key: String): UrlData = copy(
    queryParameters = queryParameters.filter { it.first != key },
)

fun UrlData.removePath() = copy(pathSegments = emptyList())

fun UrlData.removeQuery() = copy(queryParameters = emptyList())
