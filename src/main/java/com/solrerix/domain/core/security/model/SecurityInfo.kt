/*
 * Serializable result of the root and emulator checks, with a combined failure flag.
 */
package com.solrerix.domain.core.security.model

import kotlinx.serialization.Serializable

@Serializable
data class SecurityInfo(
    val isRoot: Boolean,
    val isEmulator: Boolean
) {
    val isSecurityCheckFailed: Boolean
        get() = isRoot || isEmulator
}
