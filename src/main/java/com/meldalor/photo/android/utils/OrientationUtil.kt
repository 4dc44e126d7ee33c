/*
 * Maps a PhotoType to an Android screen orientation constant; both functions return portrait for
 * every type, and since each when is exhaustive over the enum, a new PhotoType will not compile
 * until both map it.
 */
package com.meldalor.photo.android.utils

import android.content.pm.ActivityInfo

import com.meldalor.photo.api.data.PhotoType

internal object OrientationUtil {

    @ActivityInfo.ScreenOrientation
    fun getConfigOrientation(photoType: PhotoType): Int = when (photoType) {
        PhotoType.UNSPECIFIED,
        PhotoType.RU_PASSPORT,
        PhotoType.RU_REGISTRATION -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @ActivityInfo.ScreenOrientation
    fun getRequestedOrientation(photoType: PhotoType): Int = when (photoType) {
        PhotoType.UNSPECIFIED,
        PhotoType.RU_PASSPORT,
        PhotoType.RU_REGISTRATION -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

}
