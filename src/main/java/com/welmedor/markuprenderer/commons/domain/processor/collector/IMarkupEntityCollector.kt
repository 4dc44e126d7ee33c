/*
 * Contract between MarkupEntitiesCreator and its collectors: a factory may start a collector,
 * which accepts attributes until tryContinue returns false.
 */
package com.welmedor.markuprenderer.commons.domain.processor.collector

import com.welmedor.markuprenderer.commons.domain.data.MarkupEntity
import com.welmedor.markuprenderer.commons.domain.data.NodeAttributes

interface IMarkupEntityCollector<out E : MarkupEntity> {

    fun tryContinue(attrs: NodeAttributes): Boolean

    fun buildEntity(): E?

    interface Factory<out E : MarkupEntity> {
        fun tryStart(attrs: NodeAttributes): IMarkupEntityCollector<E>?
    }

}
