/*
 * Takes a function that maps the current content state to a new one.
 */
package com.welmedor.rtrenderer.android.api

import com.welmedor.rtrenderer.android.api.data.RTContentState

interface IRTContentStateReducer {
    fun reduceContentState(block: (RTContentState) -> RTContentState)
}
