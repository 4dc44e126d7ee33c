/*
 * Pairs a numeric client value with an fsid string in one read-only record.
 */
package com.meldalor.core.session.impl.fon.network.dto

data class SessionDTO(
    val client: Long,
    val fsid: String
)
