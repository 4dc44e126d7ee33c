/*
 * Sealed set of display items, one per text, image or thematic break entity. Each has a string id
 * and optional spoiler data linking it to a spoiler header or its content.
 */
package com.welmedor.markuprenderer.android.api.data

import com.welmedor.markupparser.base.api.data.MarkupEntity
import com.meldalor.android.ui.vo.IViewObject

sealed class MarkupEntityVO : IViewObject {

    abstract val id: String

    data class Text(
        override val id: String,
        val entity: MarkupEntity.Text,
        val spoilerData: MarkupEntitySpoilerData?
    ) : MarkupEntityVO()

    data class Image(
        override val id: String,
        val entity: MarkupEntity.Image,
        val spoilerData: MarkupEntitySpoilerData?
    ) : MarkupEntityVO()

    /**
     * Has no entity field, because MarkupEntity.ThematicBreak is a single object with no data.
     */
    data class ThematicBreak(
        override val id: String,
        val spoilerData: MarkupEntitySpoilerData?
    ) : MarkupEntityVO()
}
