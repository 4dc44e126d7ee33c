package com.meldalor.core.security.impl.fon.domain

import android.content.Context
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.security.api.domain.ISecurityController
import com.meldalor.core.security.impl.fon.domain.internal.emulator.IEmulatorDetectController
import com.meldalor.core.security.impl.fon.domain.internal.root.IRootDetectController
import com.solrerix.domain.core.security.model.SecurityInfo
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber
import javax.inject.Inject

/**
 * Runs both detections once and keeps the result in preferences; later reads reuse the saved flags.
 */
internal class SecurityController @Inject constructor(
    context: Context,
    rootController: IRootDetectController,
    emulatorController: IEmulatorDetectController,
    private val jsonConverter: IJSONConverter
) : ISecurityController {

    private val sharedPrefs = context.getSharedPreferences(SecurityController::class.java.name, Context.MODE_PRIVATE)

    private val rxDetectedSecurityInfo: Single<SecurityInfo> = Single.zip(
        rootController.rxIsRoot,
        emulatorController.rxIsEmulator,
        BiFunction { isRoot: Boolean, isEmulator: Boolean -> SecurityInfo(isRoot, isEmulator) }
    ).doOnSuccess { sharedPrefs.edit().putString(SECURITY_INFO_KEY, jsonConverter.serialize(it)).apply() }

    override val rxSecurityInfo: Single<SecurityInfo> = Single.defer {
        getSavedSecurityInfo()?.let { Single.just(it) } ?: rxDetectedSecurityInfo
    }

    private fun getSavedSecurityInfo(): SecurityInfo? = sharedPrefs.getString(SECURITY_INFO_KEY, null)?.let {
        // A stored value that no longer parses is treated as absent and detected again.
        try {
            jsonConverter.deserialize<SecurityInfo>(SecurityInfo::class.java, it)
        } catch (ex: Exception) {
            Timber.e(ex)
            null
        }
    }

    private companion object {
        const val SECURITY_INFO_KEY = "security_info_key"
    }
}
