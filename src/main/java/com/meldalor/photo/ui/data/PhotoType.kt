/*
 * Photo kinds, each pairing a requested orientation with a configuration orientation. All three
 * kinds use portrait for both values.
 */
package com.meldalor.photo.ui.data

import android.content.res.Configuration

enum class PhotoType(
        val requestedOrientation: Int,
        val configOrientation: Int
) {

    UNSPECIFIED(Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_PORTRAIT),
    RU_PASSPORT(Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_PORTRAIT),
    RU_REGISTRATION(Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_PORTRAIT)

}
