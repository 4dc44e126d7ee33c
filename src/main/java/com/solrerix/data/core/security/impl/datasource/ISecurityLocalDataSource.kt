/*
 * Persistence contract for the last SecurityInfo; getSecurityInfo gives an empty Optional when
 * nothing usable is stored.
 */
package com.solrerix.data.core.security.impl.datasource

import com.solrerix.core.common.data.Optional
import com.solrerix.domain.core.security.model.SecurityInfo

interface ISecurityLocalDataSource {
    suspend fun getSecurityInfo(): Optional<SecurityInfo>
    suspend fun saveSecurityInfo(securityInfo: SecurityInfo)
}
