package com.meldalor.core.session.impl.fon.network.dto

/**
 * Class represents if this client is bound or locked.
 * ### Class attributes
 * - **bound** — True if client is bound.
 * - **locked** — True if client is locked.
 */
data class CpsDTO(
    val bound: Boolean,
    val locked: Boolean
)
