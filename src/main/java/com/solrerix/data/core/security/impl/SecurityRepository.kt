/*
 * Supplies SecurityInfo cache-first: a value stored by the local data source is returned when
 * present, otherwise root and emulator detection runs and its result is saved. Passing forceUpdate
 * reruns detection and overwrites the store whether or not a value exists. Everything runs inside
 * withContext on the IO dispatcher, so detectors and storage execute off the caller's thread.
 */
package com.solrerix.data.core.security.impl

import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Some
import com.solrerix.core.common.dispatchers.IDispatchersProvider
import com.solrerix.data.core.security.api.ISecurityRepository
import com.solrerix.data.core.security.impl.datasource.ISecurityLocalDataSource
import com.solrerix.data.core.security.impl.detector.EmulatorDetector
import com.solrerix.data.core.security.impl.detector.RootDeviceDetector
import com.solrerix.domain.core.security.model.SecurityInfo
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SecurityRepository @Inject constructor(
    private val securityLocalDataSource: ISecurityLocalDataSource,
    private val rootDetector: RootDeviceDetector,
    private val emulatorDetector: EmulatorDetector,
    private val dispatchersProvider: IDispatchersProvider
) : ISecurityRepository {

    override suspend fun getSecurityInfo(forceUpdate: Boolean): SecurityInfo {
        return withContext(dispatchersProvider.io) {
            if (forceUpdate) getUpdatedSecurityInfo() else getLocalSecurityInfo()
        }
    }

    private suspend fun getUpdatedSecurityInfo() =
        SecurityInfo(
            rootDetector.isRoot(),
            emulatorDetector.isEmulator()
        ).also {
            // Saved before the value is returned, so the next non-forced call reads it instead of
            // detecting again.
            securityLocalDataSource.saveSecurityInfo(it)
        }

    private suspend fun getLocalSecurityInfo(): SecurityInfo {
        // None covers both a missing entry and, in SecurityLocalDataSource, an entry that failed
        // to parse, so a broken entry is replaced by a fresh detection.
        return when (val localSecurity = securityLocalDataSource.getSecurityInfo()) {
            is Some -> localSecurity.value
            is None -> getUpdatedSecurityInfo()
        }
    }

}
