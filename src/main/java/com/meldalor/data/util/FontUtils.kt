/*
 * Caches typefaces loaded from app assets, one per Font entry. The getter is synchronized, so
 * concurrent callers share one loaded Typeface.
 */
package com.meldalor.data.util

import android.content.Context
import android.graphics.Typeface

import java.util.WeakHashMap

object FontUtils {

    /**
     * Enum keys stay strongly reachable, so cached entries last for the whole process; the
     * capacity of 5 matches the number of Font entries.
     */
    private val fontMap = WeakHashMap<Font, Typeface>(5)

    @Synchronized
    fun getFont(context: Context, font: Font): Typeface {
        var typeface = fontMap[font]
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.assets, font.fontName)
            fontMap[font] = typeface
        }

        return typeface ?: Typeface.DEFAULT
    }

    enum class Font(val fontName: String) {
        MEDIUM("fonts/CeraPro-Medium.ttf"),
        BLACK("fonts/CeraPro-Black.ttf"),
        BOLD("fonts/CeraPro-Bold.ttf"),
        LIGHT("fonts/CeraPro-Light.ttf"),
        REGULAR("fonts/CeraPro-Regular.ttf");
    }
}
