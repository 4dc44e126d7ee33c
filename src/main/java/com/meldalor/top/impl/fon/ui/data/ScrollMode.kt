/*
 * Chooses whether a scroll jumps instantly or animates smoothly.
 */
package com.meldalor.top.impl.fon.ui.data

enum class ScrollMode {
    INSTANT,
    SMOOTH
}
