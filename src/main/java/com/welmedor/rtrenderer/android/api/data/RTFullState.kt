/*
 * Pairs the view object list with its initial content state.
 */
package com.welmedor.rtrenderer.android.api.data

data class RTFullState(
    val voEntities: List<RTEntityVO>,
    val initialState: RTContentState
)
