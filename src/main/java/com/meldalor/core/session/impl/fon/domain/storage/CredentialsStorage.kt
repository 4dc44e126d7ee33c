/*
 * Stores a client ID and password in EncryptedSharedPreferences, with key names encrypted by
 * AES256-SIV and values by AES256-GCM under a master key built in the constructor. getCredentials
 * rebuilds a Credentials object only when both entries exist. The save methods write one or both
 * entries through apply, and clearCredentials empties the file.
 */
package com.meldalor.core.session.impl.fon.domain.storage

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.meldalor.core.session.api.domain.ICredentials
import com.meldalor.core.session.api.domain.storage.ICredentialsStorage
import javax.inject.Inject

class CredentialsStorage @Inject constructor(
    context: Context,
) : ICredentialsStorage {

    companion object {
        private const val KEY_CLIENT_ID = "client_id"
        private const val KEY_PASSWORD = "pwd"
    }

    private val prefs = EncryptedSharedPreferences.create(
        context,
        "credentials",
        MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build(), /* masterKey */
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    override fun getCredentials(): ICredentials? {
        // -1 marks a missing entry, so a stored client ID of -1 also reads as absent.
        val clientId = prefs.getLong(KEY_CLIENT_ID, -1L).takeUnless { it == -1L }

        return clientId?.let {
            // The password is stored as a String and returned as a fresh CharArray; if either
            // entry is missing, the result is null.
            prefs.getString(KEY_PASSWORD, null)?.toCharArray()?.let {
                Credentials(clientId, it)
            }
        }
    }

    /**
     * apply updates the in-memory copy at once and writes to disk later, so an immediate
     * getCredentials already sees the new values.
     */
    override fun saveCredentials(clientId: Long, password: CharArray) {
        prefs.edit()
            .putLong(KEY_CLIENT_ID, clientId)
            .putString(KEY_PASSWORD, String(password))
            .apply()
    }



    override fun saveClientId(clientId: Long) {
        prefs.edit()
            .putLong(KEY_CLIENT_ID, clientId)
            .apply()
    }

    override fun savePassword(password: CharArray) {
        prefs.edit()
            .putString(KEY_PASSWORD, String(password))
            .apply()
    }

    /**
     * Removes every key in this encrypted file, not just these two.
     */
    override fun clearCredentials() {
        prefs.edit()
            .clear()
            .apply()
    }

    /**
     * Arrays compare by identity, so equals and hashCode use the password contents; for example,
     * id 5 with two separate arrays holding "ab" counts as equal.
     */
    private class Credentials(
        override val clientId: Long,
        override val password: CharArray,
    ) : ICredentials {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Credentials

            if (clientId != other.clientId) return false
            if (!password.contentEquals(other.password)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = clientId.hashCode()
            result = 31 * result + password.contentHashCode()
            return result
        }
    }
}
