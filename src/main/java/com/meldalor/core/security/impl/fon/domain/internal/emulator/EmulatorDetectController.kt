package com.meldalor.core.security.impl.fon.domain.internal.emulator

import android.os.Build
import io.reactivex.Single
import javax.inject.Inject

/**
 * Judges an emulator from the build properties that the common emulator images set.
 */
internal class EmulatorDetectController @Inject constructor() : IEmulatorDetectController {

    override val rxIsEmulator: Single<Boolean> = Single.fromCallable { isEmulator() }

    private fun isEmulator(): Boolean {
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
