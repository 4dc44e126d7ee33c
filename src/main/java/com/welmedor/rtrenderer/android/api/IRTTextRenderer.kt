/*
 * Renders one text view object or a list of rich-text items.
 */
package com.welmedor.rtrenderer.android.api

import com.welmedor.rtrenderer.android.api.data.RTEntityVO

interface IRTTextRenderer {
    fun renderText(vo: RTEntityVO.Text)

    fun renderRichText(items: List<RTEntityVO>)
}
