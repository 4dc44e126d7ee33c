/*
 * Contract for obtaining device security info, optionally forcing a fresh check.
 */
package com.solrerix.data.core.security.api

import com.solrerix.domain.core.security.model.SecurityInfo

interface ISecurityRepository {
    suspend fun getSecurityInfo(forceUpdate: Boolean = false): SecurityInfo
}
