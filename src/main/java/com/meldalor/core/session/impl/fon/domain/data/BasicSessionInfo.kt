/*
 * Pairs a client's numeric id with its fsid string as one value.
 */
package com.meldalor.core.session.impl.fon.domain.data

data class BasicSessionInfo(
    val clientId: Long,
    val fsid: String,
)
