/*
 * Data class carrying client ID, fsid, sysId, jaibroken and emulator flags, optional advertInfo
 * and lang.
 */
package com.meldalor.core.session.impl.fon.network.query.v1

internal data class SessionInfoRequest(
        val clientId: Long,
        val fsid: String,
        val sysId: Int,
        val jaibroken: Boolean,
        val emulator: Boolean,
        val advertInfo: String?,
        val lang: String
)
