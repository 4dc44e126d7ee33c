/*
 * Mixes an ARGB color over a background by the color's alpha and returns an opaque RGB color; the
 * background's own alpha is ignored.
 */
package com.meldalor.android.extension

import android.graphics.Color

/**
 * Blends [color] over [backgroundColor] considering [color]'s alpha value (alpha blending).
 */
fun blendWith(
        backgroundColor: Int,
        color: Int
): Int {
    // For alpha 0x80 this is 128/255 ≈ 0.502, so each channel comes out about half of each color.
    val color_alpha =  (color shr 24 and 0xff) / 255f
    val background_multiplier = 1 - color_alpha

    return Color.rgb(
            (((backgroundColor shr 16 and 0xFF) * background_multiplier).toInt()) + (((color shr 16 and 0xFF) * color_alpha).toInt()),
            (((backgroundColor shr 8 and 0xFF) * background_multiplier).toInt()) + (((color shr 8 and 0xFF) * color_alpha).toInt()),
            (((backgroundColor and 0xFF) * background_multiplier).toInt()) + (((color and 0xFF) * color_alpha).toInt())
    )
}
