/*
 * Fingerprint authentication contract: start with a crypto object, watch results through LiveData,
 * cancel anytime.
 */
package com.meldalor.utils.helper.contract

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.LiveData
import com.meldalor.data.model.FingerprintResult

interface IFingerprintHelper {
    /**
     * Outcomes arrive here, since startAuth returns nothing.
     */
    val fingerprintResult: LiveData<FingerprintResult>
    fun startAuth(cryptoObject: BiometricPrompt.CryptoObject)
    fun cancel()
}
