/*
 * Keeps process ids and passwords in encrypted preferences and a file-picker flag in a separate
 * ordinary preferences file. It also resolves a registration process id from a remote state
 * source. Ids and passwords share one store and are told apart by key prefix. Process ids are
 * keyed by type and passwords by process id. clear empties both stores.
 */
package com.meldalor.process.web.domain.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.meldalor.process.commons.network.IProcessStateDataSource
import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional
import javax.inject.Inject

class ProcessDataRepository @Inject constructor(
    context: Context,
    private val processStateDataSource: IProcessStateDataSource
) : IProcessDataRepository {

    companion object {
        /**
         * Key prefixes keep both kinds of entry apart in one store, so processType "ident" is
         * stored under "PID_ident".
         */
        private const val PROCESS_ID_PREFIX = "PID_"
        private const val PASSWORD_PREFIX = "PWD_"
        private const val FILE_PICKER_MODE_KEY = "file_picker_mode"
        private const val FILE_PICKER_MODE_PREFS_NAME = "file_picker_mode_prefs"
    }

    /**
     * Keys are encrypted deterministically with AES256_SIV so lookups by name still work, and
     * values are encrypted with AES256_GCM under the master key.
     */
    private val processDataPrefs: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "process_data",
        MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    private val filePickerModePrefs = context.getSharedPreferences(FILE_PICKER_MODE_PREFS_NAME, Context.MODE_PRIVATE)

    override fun saveProcessId(processType: String, processId: String?) {
        // A null id deletes the entry instead of storing null, which matches removeProcessId.
        if (processId == null) {
            processDataPrefs.edit().remove(PROCESS_ID_PREFIX.plus(processType)).apply()
        } else {
            processDataPrefs.edit().putString(PROCESS_ID_PREFIX.plus(processType), processId).apply()
        }
    }

    override fun removeProcessId(processType: String) {
        processDataPrefs.edit().remove(PROCESS_ID_PREFIX.plus(processType)).apply()
    }

    /**
     * Returns null when no id was saved for this type.
     */
    override fun getProcessId(processType: String) =
        processDataPrefs.getString(PROCESS_ID_PREFIX.plus(processType), null)

    override fun savePassword(processId: String, password: CharArray) {
        processDataPrefs.edit().putString(PASSWORD_PREFIX.plus(processId), String(password)).apply()
    }

    override fun getPassword(processId: String) =
        processDataPrefs.getString(PASSWORD_PREFIX.plus(processId), null)?.toCharArray()

    override fun getCpsSuperRegistrationProcessState(registrationProcessId: String) =
        processStateDataSource.getCpsSuperRegistrationProcessState(registrationProcessId)
            .map { processState ->
                if (processState.isSuccess()) {
                    // A successful state yields the first non-null id in this order. A missing
                    // additional block, all-null ids, a failed state or an error all give None.
                    processState.additional?.let { additional ->
                        additional.superIdentProcessId ?: additional.verificationQIWIProcessId ?: additional.verificationBKFProcessId
                    }.toOptional()
                } else {
                    None
                }
            }
            .onErrorReturnItem(None)

    override fun removePassword(processId: String) {
        processDataPrefs.edit().remove(PASSWORD_PREFIX.plus(processId)).apply()
    }

    override fun setIsInFilePickerMode(isInFilePickerMode: Boolean) {
        filePickerModePrefs.edit().putBoolean(FILE_PICKER_MODE_KEY, isInFilePickerMode).apply()
    }

    override fun getIsInFilePickerMode(): Boolean =
        filePickerModePrefs.getBoolean(FILE_PICKER_MODE_KEY, false)

    override fun clear() {
        // Both stores are cleared, so the file-picker flag reads as false afterwards.
        processDataPrefs.edit().clear().apply()
        filePickerModePrefs.edit().clear().apply()
    }
}
