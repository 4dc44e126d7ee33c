/*
 * Provides helpers for maps whose values are lists, sets or inner maps: adding to the inner
 * collection while creating it on first insert, and two-level lookup.
 */
package com.solrerix.core.common.ext

/**
 * listGenerator runs only when the key is absent, so the caller can choose the list
 * implementation.
 */
fun <K, V> MutableMap<K, MutableList<V>>.putOrCreate(
    key: K, value: V, listGenerator: () -> MutableList<V> = { mutableListOf() },
) {
    if (containsKey(key)) {
        get(key)!!.add(value)
    } else {
        put(key, listGenerator().also { it.add(value) })
    }
}

fun <K, V> MutableMap<K, MutableSet<V>>.put(
    key: K, value: V, listGenerator: () -> MutableSet<V> = { mutableSetOf() },
) {
    if (containsKey(key)) {
        get(key)!!.add(value)
    } else {
        put(key, listGenerator().also { it.add(value) })
    }
}

/**
 * An existing inner map is updated in place, and a repeated key2 overwrites its value.
 */
fun <K1, K2, V> MutableMap<K1, MutableMap<K2, V>>.putOrCreate(key1: K1, key2: K2, value: V) {
    if (containsKey(key1)) {
        get(key1)!!.put(key2, value)
    } else {
        put(key1, mutableMapOf(key2 to value))
    }
}

/**
 * Returns false both for a missing key and for a stored null value.
 */
fun <K1, K2> Map<K1, Map<K2, Any?>>.contains(key1: K1, key2: K2): Boolean {
    return get(key1)?.get(key2) != null
}

fun <K1, K2, V> Map<K1, Map<K2, V>>.get(key1: K1, key2: K2): V? {
    return get(key1)?.get(key2)
}
