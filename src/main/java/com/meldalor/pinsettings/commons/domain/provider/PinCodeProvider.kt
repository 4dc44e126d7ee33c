/*
 * Keeps the PIN, the lock timeout, event timestamps and biometric flags in one
 * EncryptedSharedPreferences file, and decides when the user must unlock again. Callers report
 * events: notifyOnFold records the fold time, notifyOnPinDisplayed records when the lock screen
 * appeared, and a matching unlock records the unlock time and sets the shared IPinWasEnteredAgent
 * flag. requiresUnlock compares these timestamps with the clock and the chosen timeout. PIN_EMPTY
 * marks that no PIN exists.
 */
package com.meldalor.pinsettings.commons.domain.provider

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.meldalor.core.clock.api.IClock
import com.meldalor.pinsettings.api.domain.agent.IPinWasEnteredAgent
import com.meldalor.pinsettings.api.domain.data.PinTimeout
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider
import com.jakewharton.rxrelay2.BehaviorRelay

import javax.inject.Inject

class PinCodeProvider @Inject constructor(
    context: Context,
    private val clock: IClock,
    private val pinWasEnteredAgent: IPinWasEnteredAgent,
) : IPinCodeProvider {

    /**
     * Built during construction, so a keystore or file error surfaces when the provider is
     * created.
     */
    private val securityStorage = buildSecurityStorage(context)

    /**
     * Starts false. Each enableBiometrics call pushes its argument, even when no PIN exists.
     */
    override val rxIsBiometricsWasEnabledProgrammatically: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override fun createPin(pin: String): Boolean {
        return securityStorage.edit().putString(PIN_KEY, pin).commit()
    }

    override fun deletePin(): Boolean {
        // Overwrites the PIN with PIN_EMPTY instead of removing the key. Biometrics are turned off
        // only after that write succeeds, so the result is false if either step fails.
        if (securityStorage.edit().putString(PIN_KEY, PIN_EMPTY).commit()) {
            return disableBiometrics()
        }

        return false
    }

    override val isPinCreated: Boolean get() {
        return getPin() != PIN_EMPTY
    }

    override fun verifyPin(code: String): Boolean {
        return getPin() == code
    }

    override val pinTimeout: PinTimeout get() {
        // Falls back to TEN_MINUTES when the key is missing or fromName does not recognise the
        // stored name.
        val rawTimeout = securityStorage.getString(TIMEOUT_KEY, PinTimeout.TEN_MINUTES.name)
        return PinTimeout.fromName(rawTimeout) ?: PinTimeout.valueOf(PinTimeout.TEN_MINUTES.name)
    }

    override fun setPinTimeout(timeout: PinTimeout): Boolean {
        return securityStorage.edit().putString(TIMEOUT_KEY, timeout.name).commit()
    }

    /**
     * Without a PIN this always returns false.
     */
    override fun requiresUnlock(): Boolean {
        var requiresUnlock = false
        if (isPinCreated) {
            val foldTime = getFoldTime()
            val pinTimeout = this.pinTimeout
            val pinDisplayedTime = getPinDisplayedTime()
            val pinUnlockTime = getPinUnlockTime()
            val currentTime = clock.currentTimeMillis

            when {
                // Checks whether the fold is older than the timeout. For example, with durationMs
                // 600000, a fold at 1000000 and a current time of 1700000, the elapsed 700000
                // exceeds the timeout and an unlock is needed. An unrecorded fold time reads as 0,
                // so the elapsed time is the full clock value.
                currentTime - foldTime > pinTimeout.durationMs -> requiresUnlock = true
                // True when the lock screen was shown after the last successful unlock. For
                // example, if it was displayed at 500 and unlocked at 400, leaving the screen
                // without entering the PIN keeps the app locked.
                pinDisplayedTime > pinUnlockTime -> requiresUnlock = true
            }
        }

        return requiresUnlock
    }

    override fun unlock(pin: String): Boolean {
        val success = securityStorage.getString(PIN_KEY, PIN_EMPTY) == pin
        if (success) {
            // Setting both timestamps to now restarts the fold timeout and lifts the unlock time
            // above the displayed time, so both requiresUnlock checks pass. apply() writes
            // asynchronously and reports no failure.
            securityStorage.edit().apply {
                putLong(UNLOCK_KEY, clock.currentTimeMillis)
                putLong(PIN_UNLOCK_TIMESTAMP_KEY, clock.currentTimeMillis)
                apply()
            }
            pinWasEnteredAgent.setPinWasEntered(true)
        }

        return success
    }

    override fun notifyOnFold() {
        // Shares UNLOCK_KEY with unlock, so either event resets the timeout baseline.
        securityStorage.edit().putLong(UNLOCK_KEY, clock.currentTimeMillis).apply()
    }

    override fun notifyOnPinDisplayed() {
        securityStorage.edit().putLong(PIN_DISPLAYED_TIMESTAMP_KEY, clock.currentTimeMillis).apply()
    }

    override fun enableBiometrics(isSetProgrammatically: Boolean): Boolean {
        // The relay is updated before the PIN check, so it changes even when enabling fails.
        rxIsBiometricsWasEnabledProgrammatically.accept(isSetProgrammatically)
        val isPinCreated = !securityStorage.getString(PIN_KEY, null).isNullOrEmpty()
        if (isPinCreated) {
            // This local check treats both a missing and an empty PIN as no PIN. The sticky flag
            // below is never cleared here.
            securityStorage.edit().putBoolean(FINGERPRINT_KEY, true).apply()
            securityStorage.edit().putBoolean(BIOMETRICS_EVER_BEEN_ENABLED_KEY, true).apply()
        }
        return isPinCreated
    }

    override fun disableBiometrics(): Boolean {
        return securityStorage.edit().putBoolean(FINGERPRINT_KEY, false).commit()
    }

    override val isBiometricsEnabled: Boolean get() {
        return securityStorage.getBoolean(FINGERPRINT_KEY, false)
    }

    override fun updateBiometricsLockTime() {
        securityStorage.edit().putLong(BIOMETRIC_LOCK_TIMEOUT_KEY, clock.currentTimeMillis).apply()
    }

    override val biometricsLockRemainingTime: Long get() {
        // Returns the milliseconds elapsed since updateBiometricsLockTime last ran, not the time
        // remaining.
        return clock.currentTimeMillis - securityStorage.getLong(BIOMETRIC_LOCK_TIMEOUT_KEY, 0L)
    }

    override fun hasBiometricsEverBeenEnabled(): Boolean {
        return securityStorage.getBoolean(BIOMETRICS_EVER_BEEN_ENABLED_KEY, false)
    }

    private fun buildSecurityStorage(context: Context): SharedPreferences {
        // Keys are encrypted with deterministic AES256_SIV so lookups by name still work, and
        // values are encrypted with AES256_GCM.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return EncryptedSharedPreferences.create(
            context,
            SECURITY_PREFERENCES,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    /**
     * Returns PIN_EMPTY when no PIN has been stored.
     */
    private fun getPin() = securityStorage.getString(PIN_KEY, PIN_EMPTY)!!

    private fun getFoldTime() = securityStorage.getLong(UNLOCK_KEY, 0L)

    private fun getPinDisplayedTime(): Long =
        securityStorage.getLong(PIN_DISPLAYED_TIMESTAMP_KEY, 0L)

    private fun getPinUnlockTime(): Long =
        securityStorage.getLong(PIN_UNLOCK_TIMESTAMP_KEY, 0L)

    private companion object {

        // These names are stored on disk. Renaming one leaves existing data under the old key
        // unread.
        const val SECURITY_PREFERENCES = "pin_settings_preferences"
        const val PIN_KEY = "pin"
        const val TIMEOUT_KEY = "timeout"
        const val UNLOCK_KEY = "unlock"
        const val FINGERPRINT_KEY = "fingerprint_key"
        const val BIOMETRIC_LOCK_TIMEOUT_KEY = "biometric_lock_timeout_key"
        const val PIN_DISPLAYED_TIMESTAMP_KEY = "pin_displayed_timestamp_key"
        const val PIN_UNLOCK_TIMESTAMP_KEY = "pin_unlock_timestamp_key"
        const val BIOMETRICS_EVER_BEEN_ENABLED_KEY = "biometric_has_ever_been_enabled_key"

        const val PIN_EMPTY = ""
    }
}
