/*
 * Parsed product-URL reply with a nullable result and a non-null url.
 */
package com.meldalor.feature.quickgames.impl.network.query

class GetQuickGameProductUrlResponse(
    val result: String?,
    val url: String
)
