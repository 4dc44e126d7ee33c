/*
 * Vibrates once for durationMs: on API 26 and above it uses a one-shot VibrationEffect at default
 * amplitude, and below that the deprecated duration overload.
 */
package com.meldalor.android.extension

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

@Suppress("DEPRECATION")
fun Vibrator.vibrateCompat(durationMs: Long) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrate(durationMs)
    }
}
