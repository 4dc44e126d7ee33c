package com.meldalor.core.session.impl.fon.network.dto

/**
 * The name and gender the client registered with.
 */
data class RegistrationDTO(
    val name: String,
    val gender: String
)
