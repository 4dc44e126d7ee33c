package com.solrerix.data.password_recovery.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.solrerix.core.common.dispatchers.IDispatchersProvider
import com.solrerix.domain.password_recovery.model.PasswordRecoveryType
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Stores the recovery process data in its own shared preferences file.
 */
internal class PasswordRecoveryLocalDataSource @Inject constructor(
    context: Context,
    private val dispatchers: IDispatchersProvider,
) : IPasswordRecoveryLocalDataSource {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("password_recovery_prefs", Context.MODE_PRIVATE)

    override suspend fun savePasswordRecoveryProcessID(processId: String?) {
        withContext(dispatchers.io) {
            prefs.edit { if (processId == null) remove(KEY_PROCESS_ID) else putString(KEY_PROCESS_ID, processId) }
        }
    }

    override suspend fun getPasswordRecoveryProcessID(): String? = withContext(dispatchers.io) {
        prefs.getString(KEY_PROCESS_ID, null)
    }

    override suspend fun savePasswordRecoveryType(recoveryType: PasswordRecoveryType) {
        withContext(dispatchers.io) {
            prefs.edit { putString(KEY_RECOVERY_TYPE, recoveryType.name) }
        }
    }

    override suspend fun getPasswordRecoveryType(): String? = withContext(dispatchers.io) {
        prefs.getString(KEY_RECOVERY_TYPE, null)
    }

    override suspend fun savePasswordRecoveryLogin(login: String) {
        withContext(dispatchers.io) {
            prefs.edit { putString(KEY_LOGIN, login) }
        }
    }

    override suspend fun getPasswordRecoveryLogin(): String? = withContext(dispatchers.io) {
        prefs.getString(KEY_LOGIN, null)
    }

    override suspend fun clearPasswordRecoveryProcessData() {
        withContext(dispatchers.io) {
            prefs.edit {
                remove(KEY_PROCESS_ID)
                remove(KEY_RECOVERY_TYPE)
                remove(KEY_LOGIN)
            }
        }
    }

    private companion object {
        const val KEY_PROCESS_ID = "process_id"
        const val KEY_RECOVERY_TYPE = "recovery_type"
        const val KEY_LOGIN = "login"
    }
}
