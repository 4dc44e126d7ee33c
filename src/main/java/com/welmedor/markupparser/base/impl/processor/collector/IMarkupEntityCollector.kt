package com.welmedor.markupparser.base.impl.processor.collector

import com.welmedor.markupparser.base.api.data.MarkupEntity
import com.welmedor.markupparser.base.impl.data.NodeAttributes

/**
 * A collector takes attrs in order until tryContinue returns false, and the caller then calls
 * buildEntity once.
 */
internal interface IMarkupEntityCollector<out E : MarkupEntity> {

    fun tryContinue(
        attrs: NodeAttributes
    ): Boolean

    /**
     * A null result means no entity is added for the collected attrs.
     */
    fun buildEntity(): E?

    interface Factory<out E : MarkupEntity> {

        /**
         * Try start entity collector with provided attrs.
         *
         * @return entity collector, with provided attrs already collected to current entity
         * or null, if can't
         */
        fun tryStart(
            attrs: NodeAttributes
        ): IMarkupEntityCollector<E>?
    }
}
