/*
 * Carries the reply to a player lookup. Every field is nullable: display flags, stream, audio,
 * translation and page URLs, plus raw and coded error details.
 */
package com.meldalor.event.commons.network.query

import com.google.gson.JsonElement

internal data class GetPlayerResponse(
    val showOnStart: Boolean?,
    val fullscreenBlocked: Boolean?,
    val streamUrl: String?,
    val audioUrl: String?,
    val translationUrl: String?,
    val url: String?,
    val error: JsonElement?,
    val errorCode: Int?,
    val errorMessage: String?,
    val logicErrorCode: Int?
) {

    /**
     * Named values for logicErrorCode, from 0 for unknown up to 12 for provider failure; compare
     * the field against these constants.
     */
    companion object {
        val LOGIC_ERROR_UNKNOWN = 0
        val LOGIC_ERROR_NOT_FOUND = 1
        val LOGIC_ERROR_NOT_IMPLEMENTED = 2
        val LOGIC_ERROR_GATEWAY = 3
        val LOGIC_ERROR_GETTING_PLAYER = 4
        val LOGIC_ERROR_GETTING_HASH = 5
        val LOGIC_ERROR_AUTH = 6
        val LOGIC_ERROR_BAD_REQUEST = 7
        val LOGIC_ERROR_BACKOFFICE = 8
        val LOGIC_ERROR_PLAYER = 9
        val LOGIC_ERROR_GEOBLOCKED = 10
        val LOGIC_ERROR_WRONG_TRANSLATION = 11
        val LOGIC_ERROR_PROVIDER_FAILED = 12
    }
}
