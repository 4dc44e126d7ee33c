/*
 * Returns the match group at index, or null when the index is outside 0 until size.
 */
package com.welmedor.markupparser.base.impl.extensions.util

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection

internal fun MatchGroupCollection.getOrNull(
    index: Int
): MatchGroup? = this.run {
    if (index < size && index >= 0) {
        this[index]
    } else {
        null
    }
}
