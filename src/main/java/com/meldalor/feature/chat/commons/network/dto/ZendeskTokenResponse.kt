/*
 * Token response parsed by Gson, in which every field, including jwtToken, is nullable.
 */
package com.meldalor.feature.chat.commons.network.dto

data class ZendeskTokenResponse(
    val result: String?,
    val requestId: String?,
    val desc: String?,
    val topAlerts: List<String>?,
    val jwtToken: String?,
)
