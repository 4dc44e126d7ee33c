/*
 * Contract for per-process storage: process ids keyed by process type, passwords keyed by process
 * id, a file-picker flag, a full reset, and an asynchronous lookup of registration process state.
 */
package com.meldalor.process.web.domain.repository

import com.gojuno.koptional.Optional
import io.reactivex.Single

interface IProcessDataRepository {
    fun saveProcessId(processType: String, processId: String?)
    fun removeProcessId(processType: String)
    fun getProcessId(processType: String): String?
    fun savePassword(processId: String, password: CharArray)
    fun getPassword(processId: String): CharArray?
    fun removePassword(processId: String)
    fun getIsInFilePickerMode(): Boolean
    fun setIsInFilePickerMode(isInFilePickerMode: Boolean)
    fun clear()
    fun getCpsSuperRegistrationProcessState(registrationProcessId: String): Single<Optional<String>>
}
