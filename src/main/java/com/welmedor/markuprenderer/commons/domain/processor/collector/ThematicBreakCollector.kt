/*
 * Turns each leaf that carries a thematic break into a standalone ThematicBreak entity. Its
 * tryContinue always returns false, so every collector covers exactly one leaf, and buildEntity
 * always returns the same object.
 */
package com.welmedor.markuprenderer.commons.domain.processor.collector

import com.welmedor.markuprenderer.commons.domain.data.MarkupEntity
import com.welmedor.markuprenderer.commons.domain.data.NodeAttributes

class ThematicBreakCollector : IMarkupEntityCollector<MarkupEntity.ThematicBreak> {

    override fun tryContinue(attrs: NodeAttributes): Boolean = false

    override fun buildEntity(): MarkupEntity.ThematicBreak = MarkupEntity.ThematicBreak

    class Factory : IMarkupEntityCollector.Factory<MarkupEntity.ThematicBreak> {

        override fun tryStart(attrs: NodeAttributes): IMarkupEntityCollector<MarkupEntity.ThematicBreak>? =
            if (attrs.thematicBreak == null) null else ThematicBreakCollector()

    }

}
