package com.meldalor.push.domain.data

/**
 * Installation ID request entity.
 *
 * @property url Request URL.
 * @property headers Request headers.
 * @property body Request body.
 */
data class InstallationIdRequest(
    val url: String,
    val headers: Map<String, String>,
    val body: Map<String, String>
)
