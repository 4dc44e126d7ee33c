/*
 * Supplies a device identifier, preferring the system's secure Android ID and falling back to a
 * random UUID kept in private SharedPreferences. getId tries getSSAID first. Only when that
 * returns null does getUUID read the stored value, or generate and save a new one, so later calls
 * return the same fallback id.
 */
package com.meldalor.core.commons.device.util

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.meldalor.core.commons.utils.RandomStringUtils
import timber.log.Timber
import java.util.UUID

/**
 * Выдает идентификатор устройства
 */
object DeviceIdHolder : IDeviceIdHolder {

    private const val UUID_PREFS_NAME = "uuid_prefs"
    private const val UUID_KEY = "uuid"

    /**
     * @param context контекст
     *
     * @return если на устройстве есть SSAID (Settings.Secure.ANDROID_ID), то возвращается SSAID.
     * В ином случае возвращается сгенерированный UUID, который сохранен в SharedPreferences
     */
    override fun getId(context: Context): String {
        return getSSAID(context) ?: getUUID(context)
    }

    private fun getSSAID(context: Context): String? {
        return try {
            val ssaid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // A null or empty value is rejected, and so is a value equal to the key name itself;
            // each case falls through to the stored UUID.
            if (!ssaid.isNullOrEmpty() && ssaid != Settings.Secure.ANDROID_ID) ssaid else null
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private fun getUUID(context: Context): String {
        val sharedPreferences = context.getSharedPreferences(
            UUID_PREFS_NAME,
            Context.MODE_PRIVATE,
        )
        // The stored value always wins, and a new id is generated and saved only when the key is
        // absent. apply() writes asynchronously.
        return retrieveUUID(sharedPreferences) ?: generateUUID().also { uuid ->
            sharedPreferences.saveUUID(uuid)
        }
    }

    private fun retrieveUUID(sharedPreferences: SharedPreferences): String? {
        return sharedPreferences.getString(UUID_KEY, null)
    }

    private fun generateUUID(): String {
        return try {
            UUID.randomUUID().toString()
        } catch (e: Exception) {
            Timber.e(e)
            // If UUID generation throws, a 32-character alphanumeric string is used instead and is
            // saved the same way.
            RandomStringUtils.randomAlphanumeric(32)
        }
    }

    private fun SharedPreferences.saveUUID(uuid: String) {
        edit().putString(UUID_KEY, uuid).apply()
    }
}
