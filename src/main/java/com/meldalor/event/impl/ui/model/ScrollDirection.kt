/*
 * Names the two scroll directions, toward the top or the bottom.
 */
package com.meldalor.event.impl.ui.model

enum class ScrollDirection {
    TOP, BOTTOM;
}
