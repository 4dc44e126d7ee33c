/*
 * Enumerates two scroll modes, IMMEDIATE and SMOOTH, for callers to choose between.
 */
package com.meldalor.tickets.commons.ui.vo.internal

enum class ScrollType {
    IMMEDIATE,
    SMOOTH,
}
