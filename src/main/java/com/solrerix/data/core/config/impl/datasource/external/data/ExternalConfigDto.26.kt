package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Holds the settings of the external config, with the keys they are serialized under.
@Serializable
internal data class ExternalConfigDto(
    @SerialName("ows")
    val ows: OwsDto,
    @SerialName("transfer")
    val transfer: Transfer,
    @SerialName("id_service")
    val idService: IdServiceDto,
    @SerialName("documents_chat")
    val documentsChat: DocumentsChatDto,
    @SerialName("casino")
    val casino: Casino
) {

    /**
     * Both fields lack defaults, so decoding fails when either key is absent.
     */
    @Serializable
    internal data class Transfer(
        val enabled: Boolean,
        @SerialName("app_download_link")
        val appDownloadLink: String
    )

    /**
     * No SerialName on freespinsEnabled, so it is read from the camelCase key "freespinsEnabled",
     * unlike the snake_case keys elsewhere.
     */
    @Serializable
    internal data class Casino(
        val enabled: Boolean,
        val freespinsEnabled: Boolean
    )

    companion object
}
