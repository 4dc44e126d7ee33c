/*
 * Holds two flags for identification by document: completed, and needs updating.
 */
package com.meldalor.core.session.impl.fon.network.dto

data class ByDocumentExpirationDTO(
    val identCompleted: Boolean,
    val identDataNeedActualize: Boolean
)
