/*
 * Holds two read-only boolean flags, compared by value as a data class.
 */
package com.meldalor.core.session.impl.fon.network.dto

data class KzDocumentExpirationDTO(
    val bkIdentified: Boolean,
    val identDataNeedActualize: Boolean
)
