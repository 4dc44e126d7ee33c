/*
 * Error fallback that logs the throwable and substitutes 1f as the coverage value, so the stream
 * keeps going.
 */
package com.meldalor.appupdate.domain.usecase

import io.reactivex.functions.Function

import timber.log.Timber

internal object AppUpdateUCReadOrGenerateCoverageValueClosure2 : Function<Throwable, Float> {
    override fun apply(t: Throwable): Float {
        Timber.e(t)
        return 1f
    }
}
