/*
 * Shows a fingerprint prompt that unlocks a value kept in binary preferences and reports the
 * outcome as a FingerprintResult. Callers first call createBiometricPrompt, which returns null
 * when the activity lacks fingerprint prompt support, and then pass that instance to
 * authenticateWithBiometric. On success, the stored string is decoded on the UI thread with the
 * cipher of the authenticated crypto object. Other events reach resultCallback on the shared
 * executor thread.
 */
package com.meldalor.utils.helper.impl

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.meldalor.R
import com.meldalor.android.extension.supportsFingerprintBiometricPrompt
import com.meldalor.data.model.FingerprintResult
import com.meldalor.utils.FingerprintUtils
import com.ironz.binaryprefs.BinaryPreferencesBuilder
import java.util.concurrent.Executors

object FingerprintHelper {

    private const val FINGERPRINT_KEY = "fingerprint_key"

    private val biometricExecutor = Executors.newSingleThreadExecutor()

    fun createBiometricPrompt(
        activity: FragmentActivity,
        resultCallback: (FingerprintResult) -> Unit,
    ): BiometricPrompt? {
        return if (activity.supportsFingerprintBiometricPrompt()) {
            val authenticationCallback = AuthenticationCallback(activity, resultCallback)
            BiometricPrompt(
                activity,
                biometricExecutor,
                authenticationCallback
            ).apply {
                // The callback needs the prompt so it can cancel it on the negative button, but
                // the prompt can only be built with the callback, so the link is set after
                // construction.
                authenticationCallback.biometricPrompt = this
            }
        } else {
            null
        }
    }

    fun authenticateWithBiometric(
        activity: FragmentActivity,
        biometricPrompt: BiometricPrompt?,
    ) {
        if (activity.supportsFingerprintBiometricPrompt()) {
            // On a supported device, a null prompt means createBiometricPrompt was skipped or its
            // result dropped, so this fails fast with IllegalArgumentException.
            requireNotNull(biometricPrompt) {
                "Biometric prompt is supported but passed instance was null"
            }

            val cryptoObject = FingerprintUtils.getCryptoObject()
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getText(R.string.fingerprint_dialog_touch_sensor))
                .setNegativeButtonText(activity.getText(R.string.general_close))
                .build()

            // Without a crypto object the prompt is shown without one, so the success result
            // carries no cipher and onAuthenticationSucceeded reports nothing.
            if (cryptoObject == null) {
                biometricPrompt.authenticate(promptInfo)
            } else {
                biometricPrompt.authenticate(promptInfo, cryptoObject)
            }
        }
    }

    private class AuthenticationCallback(
        private val activity: FragmentActivity,
        private val resultCallback: (FingerprintResult) -> Unit,
    ) : BiometricPrompt.AuthenticationCallback() {

        var biometricPrompt: BiometricPrompt? = null

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            activity.runOnUiThread {
                // Only a success that carries a cipher reads the stored string, and a missing key
                // reads as an empty string. A null decode result is reported as
                // AuthenticationFailed.
                result.cryptoObject?.cipher?.let { cipher ->
                    val epUsernamePassword = BinaryPreferencesBuilder(activity)
                        .build().getString(FINGERPRINT_KEY, "")!!

                    val decodeResult = FingerprintUtils.decode(epUsernamePassword, cipher)

                    if (decodeResult != null) {
                        resultCallback(FingerprintResult.AuthenticationSucceeded(decodeResult))
                    } else {
                        resultCallback(FingerprintResult.AuthenticationFailed)
                    }
                }
            }
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            when (errorCode) {
                BiometricPrompt.ERROR_LOCKOUT -> {
                    resultCallback(FingerprintResult.Lockout)
                }
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                    resultCallback(FingerprintResult.PermanentLockout)
                }
                // The close button cancels the prompt without reporting any result to the caller.
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                    biometricPrompt?.cancelAuthentication()
                }
                BiometricPrompt.ERROR_CANCELED -> {
                } // do nothing
                else -> {
                    resultCallback(FingerprintResult.UnknownError(errorCode, errString))
                }
            }
        }

        /**
         * This is called for each rejected finger while the prompt stays open, so the caller may
         * receive AuthenticationFailed several times in one session.
         */
        override fun onAuthenticationFailed() {
            resultCallback(FingerprintResult.AuthenticationFailed)
        }
    }
}
