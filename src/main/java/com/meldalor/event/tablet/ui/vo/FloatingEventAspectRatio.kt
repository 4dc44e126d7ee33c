/*
 * Wraps a single aspect ratio as a Double value object.
 */
package com.meldalor.event.tablet.ui.vo

data class FloatingEventAspectRatio(
    val aspectRatio: Double
)
