package com.solrerix.domain.core.security.api

import com.solrerix.domain.core.security.model.SecurityInfo

/**
 * Gives the device's root and emulator state; forceUpdate runs the detection again instead of
 * reading the stored result.
 */
interface IGetSecurityInfoUC {
    suspend operator fun invoke(forceUpdate: Boolean): SecurityInfo
}
