/*
 * Lazily splits a sequence into consecutive lists of up to batchSize items; a batchSize of zero or
 * below yields no batches at all.
 */
package com.meldalor.utils

import kotlin.collections.AbstractIterator
import kotlin.sequences.Sequence

internal class BatchingSequence<T>(
    private val source: Sequence<T>,
    private val batchSize: Int
) : Sequence<List<T>> {

    override fun iterator(): Iterator<List<T>> = object : AbstractIterator<List<T>>() {
        val iterator: Iterator<T> = if (batchSize > 0) source.iterator() else emptyList<T>().iterator()

        override fun computeNext() {
            if (iterator.hasNext()) {
                // take reads from the one shared iterator, so each batch resumes where the last
                // stopped: 5 items at size 2 give [a,b], [c,d], [e].
                setNext(iterator.asSequence().take(batchSize).toList())
            } else {
                done()
            }
        }
    }
}
