package com.meldalor.push.domain.data

/**
 * Installation ID with token entity.
 *
 * @property token Token.
 * @property installationId Installation ID.
 */
data class InstallationIdWithToken(
    val token: String,
    val installationId: String
)
