package com.solrerix.core.common.ext

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * produces the single vibration
 *
 * @param durationMs duration of the vibration in milliseconds
 */
fun Vibrator.vibrateCompat(durationMs: Long) {
    // The one-shot effect at default amplitude exists from Android O; older releases only take a
    // duration.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        this.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        this.vibrate(durationMs)
    }
}
