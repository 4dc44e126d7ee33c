/*
 * Pairs one allowed auth method with its contact, both as plain strings.
 */
package com.meldalor.core.session.impl.fon.network.dto

internal data class AllowedAuthMethodDTO(
    val authMethod: String,
    val authContact: String
)
