package com.meldalor.event.commons.network.query

/**
 * checkBalance defaults to true; clientId and fsid may be null; playerAutoshow is sent only when set.
 */
internal data class GetPlayerRequest(
    val sysId: Int,
    val eventId: Long,
    val providerId: Int,
    val lang: String,
    val clientId: Long?,
    val fsid: String?,
    val checkBalance: Boolean = true,
    val playerAutoshow: Boolean? = null
)
