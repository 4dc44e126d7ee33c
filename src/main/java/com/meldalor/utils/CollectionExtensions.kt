/*
 * Grouping helpers: marker-led groups for collections, fixed-size batches through
 * BatchingSequence, and a pass-through side-effect step for sequences.
 */
package com.meldalor.utils

import kotlin.sequences.Sequence

/**
 * Each marker opens a new group led by itself, and items before any marker form a leading group:
 * [a, M1, b, M2] gives [[a], [M1, b], [M2]].
 */
fun <T> Collection<T>.splitByMarker(isMarker: (T) -> Boolean): List<List<T>> {
    val result = mutableListOf<MutableList<T>>()
    var currentItems: MutableList<T>? = null
    forEach {
        if (isMarker(it)) {
            currentItems?.let { result.add(it) }
            currentItems = mutableListOf(it)
        } else {
            currentItems = currentItems ?: mutableListOf()
            currentItems?.add(it)
        }
    }
    currentItems?.takeIf { it.isNotEmpty() }?.let { result.add(it) }
    return result
}

fun <T> Iterable<T>.batch(
    batchSize: Int
): List<List<T>> = this.asSequence().batch(batchSize).toList()

fun <T> Sequence<T>.batch(
    batchSize: Int
): Sequence<List<T>> = BatchingSequence(this, batchSize)

fun <T> Sequence<T>.doOnNext(block: (T) -> Unit): Sequence<T> = map {
    block(it); it
}
