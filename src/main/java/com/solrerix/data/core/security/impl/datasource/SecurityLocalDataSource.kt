/*
 * Stores SecurityInfo as a JSON string under one key in a private SharedPreferences file, using
 * the injected converter to serialize on save and deserialize on read. A read that finds no entry,
 * or whose text fails to deserialize, yields an empty Optional instead of throwing, so callers
 * treat both as a cache miss.
 */
package com.solrerix.data.core.security.impl.datasource

import android.content.Context
import android.content.SharedPreferences
import com.solrerix.core.common.converter.IJSONConverter
import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.ext.toOptional
import com.solrerix.domain.core.security.model.SecurityInfo
import javax.inject.Inject
import timber.log.Timber

class SecurityLocalDataSource @Inject constructor(
    private val context: Context,
    private val jsonConverter: IJSONConverter
) : ISecurityLocalDataSource {

    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )

    override suspend fun saveSecurityInfo(securityInfo: SecurityInfo) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following read already sees the new value.
        sharedPrefs.edit().putString(SECURITY_INFO_KEY, jsonConverter.serialize(securityInfo)).apply()
    }

    override suspend fun getSecurityInfo(): Optional<SecurityInfo> {
        return sharedPrefs.getString(SECURITY_INFO_KEY, null)?.let {
            try {
                jsonConverter.deserialize(SecurityInfo::class.java, it)
            } catch (ex: Exception) {
                Timber.e(ex)
                null
            }
        }.toOptional()
    }

    private companion object {
        const val PREFS_NAME = "com.meldalor.core.security.impl.fon.domain.SecurityController"
        const val SECURITY_INFO_KEY = "security_info_key"
    }

}
