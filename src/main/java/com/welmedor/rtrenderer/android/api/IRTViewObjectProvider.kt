/*
 * Builds the full render state from rich text content, given either as raw JSON or as parsed
 * entities. Both overloads take the same optional content state, reducer and break flag, which
 * default to null, null and false.
 */
package com.welmedor.rtrenderer.android.api

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtrenderer.android.api.data.RTContentState
import com.welmedor.rtrenderer.android.api.data.RTFullState
import com.google.gson.JsonObject

interface IRTViewObjectProvider {

    fun updateRichTextContent(
        json: JsonObject,
        contentState: RTContentState? = null,
        contentStateReducer: IRTContentStateReducer? = null,
        isBreakProcessed: Boolean = false
    ): RTFullState

    fun updateRichTextContent(
        entities: List<RTEntity>,
        contentState: RTContentState? = null,
        contentStateReducer: IRTContentStateReducer? = null,
        isBreakProcessed: Boolean = false
    ): RTFullState
}
