/*
 * Use case that hands the call straight to the security repository with forceUpdate passed
 * through. The repository alone decides what forceUpdate changes.
 */
package com.solrerix.domain.core.security.impl

import com.solrerix.data.core.security.api.ISecurityRepository
import com.solrerix.domain.core.security.api.IGetSecurityInfoUC
import com.solrerix.domain.core.security.model.SecurityInfo
import javax.inject.Inject

class GetSecurityInfoUC @Inject constructor(
    private val securityRepository: ISecurityRepository
) : IGetSecurityInfoUC {
    override suspend fun invoke(forceUpdate: Boolean): SecurityInfo =
        securityRepository.getSecurityInfo(forceUpdate)
}
