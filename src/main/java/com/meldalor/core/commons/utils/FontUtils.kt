/*
 * Loads bundled typeface assets and caches one Typeface per Font value, so later lookups skip
 * reading the asset.
 */
package com.meldalor.core.commons.utils

import android.content.Context
import android.graphics.Typeface
import java.util.WeakHashMap

object FontUtils {

    enum class Font(val fontName: String) {
        MEDIUM("fonts/CeraPro-Medium.ttf"),
        BLACK("fonts/CeraPro-Black.ttf"),
        BOLD("fonts/CeraPro-Bold.ttf"),
        LIGHT("fonts/CeraPro-Light.ttf"),
        REGULAR("fonts/CeraPro-Regular.ttf")
    }

    private val fontMap = WeakHashMap<Font, Typeface?>(5)

    /**
     * Synchronized so concurrent callers never both miss the cache and load the same asset.
     */
    @Synchronized
    fun getFont(context: Context, font: Font): Typeface {
        return fontMap[font] ?: Typeface.createFromAsset(context.assets, font.fontName).also {
            fontMap[font] = it
        } ?: Typeface.DEFAULT
    }
}
