/*
 * Holds a user's required email and optional name.
 */
package com.meldalor.feature.chat.api.domain.model

data class EltebexUserData(
    val email: String,
    val name: String?
)
