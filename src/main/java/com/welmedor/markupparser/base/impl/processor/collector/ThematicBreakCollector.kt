/*
 * Turns a leaf whose attributes carry a thematic break into one ThematicBreak entity: the factory
 * starts a collector only for such leaves, the collector never accepts a following leaf, and
 * building returns the shared ThematicBreak object.
 */
package com.welmedor.markupparser.base.impl.processor.collector

import com.welmedor.markupparser.base.api.data.MarkupEntity
import com.welmedor.markupparser.base.impl.data.NodeAttributes

internal class ThematicBreakCollector : IMarkupEntityCollector<MarkupEntity.ThematicBreak> {

    class Factory : IMarkupEntityCollector.Factory<MarkupEntity.ThematicBreak> {

        override fun tryStart(attrs: NodeAttributes): IMarkupEntityCollector<MarkupEntity.ThematicBreak>? =
            if (attrs.thematicBreak == null) null else ThematicBreakCollector()
    }

    override fun tryContinue(attrs: NodeAttributes): Boolean = false

    override fun buildEntity(): MarkupEntity.ThematicBreak = MarkupEntity.ThematicBreak
}
