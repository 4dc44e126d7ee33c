package com.meldalor.event.commons.domain.hlsdatasource.util

import kotlin.math.log10
import kotlin.math.sqrt

/**
 * Turns a magnitude spectrum into a noise level from 0 (silence) to 1 (loud): the RMS of the bins
 * in decibels, mapped linearly from MIN_DB..0 dB.
 */
class AudioAmplitudeCalculator {

    fun calculate(fft: FloatArray): Float {
        if (fft.isEmpty()) return 0f
        var sum = 0.0
        for (magnitude in fft) {
            sum += magnitude * magnitude
        }
        val rms = sqrt(sum / fft.size)
        if (rms <= 0.0) return 0f
        val db = 20 * log10(rms)
        return ((db - MIN_DB) / -MIN_DB).toFloat().coerceIn(0f, 1f)
    }

    private companion object {
        const val MIN_DB = -60.0
    }
}
