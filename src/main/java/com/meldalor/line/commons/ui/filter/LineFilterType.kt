/*
 * Enumerates the filter kinds a line filter reports through filterType.
 */
package com.meldalor.line.commons.ui.filter

enum class LineFilterType {
    MATCH_CENTER,
    VIDEO,
    AUDIO,
    STATISTICS,
    PERIOD,
}
