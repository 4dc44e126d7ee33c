/*
 * Plain segments query with a nullable fsid; it does not extend BaseRequestBody.
 */
package com.meldalor.core.client.impl.fon.network.query

internal class ClientGetSegmentsRequest(
    val clientId: Long,
    val fsid: String?,
    val sysId: Int
)
