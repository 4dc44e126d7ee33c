/*
 * Provides random helpers that pick a list item with probability proportional to its weight.
 */
package com.solrerix.core.common.ext

import kotlin.random.Random

/**
 * nextFloat is in [0, 1), so the result runs uniformly from min up to max.
 */
fun Random.nextFloatInRange(min: Float, max: Float) = min + nextFloat() * (max - min)

fun <T> Random.chooseOptionalRandomItemWithWeight(
    items: List<T>?,
    weight: (T) -> Float,
): T? {
    if (items.isNullOrEmpty()) return null
    return chooseRandomItemWithWeight(items, weight)
}

fun <T> Random.chooseRandomItemWithWeight(
    items: List<T>,
    weight: (T) -> Float,
): T {
    require(items.isNotEmpty()) { "Empty list is not allowed" }
    // Sorting by weight only orders the cumulative scan and leaves each item's chance unchanged.
    val distinctList = items.map { item -> ItemWithWeight(item, weight(item)) }
        .sortedBy { it.weight }

    var totalDispersed = 0f

    distinctList.forEach { totalDispersed += it.weight }

    val randomValue = nextFloatInRange(0f, totalDispersed)

    var accWeight = 0f

    // Returns the first item whose running sum reaches the draw, e.g. weights 1 and 3 give a total
    // of 4, and a draw of 2.5 skips past 1 and stops at 4, picking the second item.
    distinctList.forEach {
        accWeight += it.weight
        if (randomValue <= accWeight) return it.item
    }

    return distinctList.last().item
}

private data class ItemWithWeight<T>(val item: T, val weight: Float)
