package com.solrerix.data.core.security.impl.detector

import android.os.Build
import javax.inject.Inject

/**
 * Tells whether the app runs on an emulator, judged from the build properties that the common
 * emulator images set.
 */
class EmulatorDetector @Inject constructor() {

    fun isEmulator(): Boolean {
        val fingerprint = Build.FINGERPRINT.orEmpty()
        val model = Build.MODEL.orEmpty()
        val product = Build.PRODUCT.orEmpty()
        return fingerprint.startsWith("generic") ||
            fingerprint.startsWith("unknown") ||
            fingerprint.contains("emulator") ||
            model.contains("google_sdk") ||
            model.contains("Emulator") ||
            model.contains("Android SDK built for") ||
            Build.MANUFACTURER.orEmpty().contains("Genymotion") ||
            (Build.BRAND.orEmpty().startsWith("generic") && Build.DEVICE.orEmpty().startsWith("generic")) ||
            product.contains("sdk") ||
            product.contains("emulator") ||
            Build.HARDWARE.orEmpty().let { it.contains("goldfish") || it.contains("ranchu") }
    }
}
