package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any key still decodes; null means absent, not
 * false.
 */
@Serializable
data class ExternalConfig(
    val transfer: Transfer? = null,
    val casino: Casino? = null,
) {
    @Serializable
    data class Transfer(
        val enabled: Boolean? = null,
        val appDownloadLink: String? = null,
    )

    @Serializable
    data class Casino(
        val enabled: Boolean? = null,
        val freespinsEnabled: Boolean? = null,
    )
}
