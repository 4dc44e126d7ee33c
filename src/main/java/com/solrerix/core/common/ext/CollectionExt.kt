/*
 * Small helpers over collections and maps, covering summing, null filtering, positional access,
 * lookup by reified type and grouping of neighbouring elements that share a key.
 */
package com.solrerix.core.common.ext

inline fun <T> Iterable<T>.sumByFloat(selector: (T) -> Float): Float {
    var sum = 0f
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

fun <T> Collection<T>.containsAny(vararg elems: T): Boolean =
    any { element -> elems.contains(element) }

fun <K, V> Map<out K?, V>.filterNotNullKeys() = filterKeys { it != null }
    .mapKeys { it.key!! }

fun <K, V> Map<K, V?>.filterNotNullValues() = filterValues { it != null }
    .mapValues { it.value!! }

/**
 * Throws on an empty collection, as first() does.
 */
val <T> Collection<T>.head: T
    get() = first()

val <T> Collection<T>.tail: Sequence<T>
    get() = when {
        size < 2 -> emptySequence()
        else -> this.asSequence().drop(1)
    }

fun <T> MutableList<T?>.addAll(vararg elements: T?) {
    elements.forEach(::add)
}

inline fun <reified T> Iterable<*>.findInstance(): T? = this.find { it is T } as? T

/**
 * Only adjacent runs are merged, so the keys a, a, b, a give [[a, a], [b], [a]].
 */
fun <T, K> Iterable<T>.groupSiblingBy(keySelector: (T) -> K): List<List<T>> {
    val result = mutableListOf<MutableList<T>>()
    var previousKey: K? = null

    forEach {
        val key = keySelector(it)
        // The isEmpty check opens the first group even when the first key is null and so equals
        // the initial previousKey.
        if (result.isEmpty() || key != previousKey) {
            result.add(mutableListOf())
        }

        result.last().add(it)
        previousKey = key
    }

    return result
}

fun <T> MutableList<T>.addAllNotNull(vararg elements: T?) {
    elements.forEach { element ->
        element?.let(::add)
    }
}

inline fun <reified T> Iterable<*>.containsInstance(): Boolean {
    return findInstance<T>() != null
}
