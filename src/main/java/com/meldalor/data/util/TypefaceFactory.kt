/*
 * Loads Roboto typefaces from assets and memoizes them, with each instance keeping its own plain
 * HashMap. A failed load is logged and returns null without being cached, so the next call tries
 * again. Callers can fall back to getDefaultTypeface.
 */
package com.meldalor.data.util

import android.content.Context
import android.graphics.Typeface

import java.util.HashMap

import timber.log.Timber

class TypefaceFactory (
    private val context: Context
) {

    /**
     * Keyed by asset path rather than by enum entry, and holds only successful loads.
     */
    private val fontCache = HashMap<String, Typeface>()

    fun getDefaultTypeface(): Typeface {
        return Typeface.DEFAULT
    }

    fun getTypeface(typefaces: Typefaces): Typeface? {
        val font = fontCache[typefaces.typefaceName]
        if (font != null) {
            return font
        }

        return try {
            Typeface.createFromAsset(context.assets, typefaces.typefaceName).also {
                fontCache[typefaces.typefaceName] = it
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    enum class Typefaces(
        internal val typefaceName: String
    ) {
        MEDIUM("Roboto-Medium.ttf"),
        BLACK("Roboto-Black.ttf"),
        BOLD("Roboto-Bold.ttf"),
        LIGHT("Roboto-Light.ttf"),
        REGULAR("Roboto-Regular.ttf");
    }
}
