package com.meldalor.push.domain.data

/**
 * Installation ID request with token entity.
 *
 * @property token Token.
 * @property request Installation ID request.
 */
data class InstallationIdRequestWithToken(
    val token: String,
    val request: InstallationIdRequest
)
