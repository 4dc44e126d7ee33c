/*
 * Returns a device identifier, preferring the platform ANDROID_ID. Failing that, it uses a random
 * id kept in private SharedPreferences, so the same value comes back on later calls and launches.
 * getUUID reads the stored value first and only generates and saves a new one when none exists.
 */
package com.meldalor.core.util.device

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.meldalor.core.commons.utils.RandomStringUtils
import timber.log.Timber
import java.util.UUID

object DeviceIdHolder : IDeviceIdHolder {

    private const val UUID_PREFS_NAME = "uuid_prefs"
    private const val UUID_KEY = "uuid"

    override fun getId(context: Context): String = getSSAID(context) ?: getUUID(context)

    private fun getSSAID(context: Context): String? {
        try {
            // An empty value or the literal "android_id" is rejected. Any exception is logged and
            // treated as absent, which sends getId to the stored UUID.
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?.takeIf { it.isNotEmpty() && it != "android_id" }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    private fun getUUID(context: Context): String {
        val sharedPrefs = context.getSharedPreferences(UUID_PREFS_NAME, Context.MODE_PRIVATE)
        val storedUUID = retrieveUUID(sharedPrefs)

        if (storedUUID != null) {
            return storedUUID
        }

        val newUUID = generateUUID()
        saveUUID(sharedPrefs, newUUID)
        return newUUID
    }

    private fun retrieveUUID(sharedPreferences: SharedPreferences): String? =
        sharedPreferences.getString(UUID_KEY, null)

    /**
     * If UUID generation throws, a 32-character alphanumeric string is used instead, so a value is
     * always returned.
     */
    private fun generateUUID(): String {
        return try {
            UUID.randomUUID().toString()
        } catch (e: Exception) {
            Timber.e(e)
            RandomStringUtils.randomAlphanumeric(32)
        }
    }

    private fun saveUUID(sharedPreferences: SharedPreferences, uuid: String) {
        // apply writes to disk asynchronously, but the in-memory preferences already hold the
        // value for the next retrieveUUID.
        sharedPreferences.edit()
            .putString(UUID_KEY, uuid)
            .apply()
    }
}
