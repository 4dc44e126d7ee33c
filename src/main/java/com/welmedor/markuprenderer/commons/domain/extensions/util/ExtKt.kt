/*
 * Bounds-checked lookup of regex match groups: an index outside 0 until size yields null.
 */
@file:JvmName("ExtKt")

package com.welmedor.markuprenderer.commons.domain.extensions.util

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection

fun MatchGroupCollection.getOrNull(index: Int): MatchGroup? =
    if (index in (0 until size)) get(index) else null
