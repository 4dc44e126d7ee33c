/*
 * Parsed lobby-URL reply: url is declared non-null, while result may be null.
 */
package com.meldalor.feature.quickgames.impl.network.query

class GetLobbyUrlResponse(
    val result: String?,
    val url: String
)
