package com.meldalor.core.api.domain

/**
 * A sport discipline as listed by the line: its id and display name.
 */
data class Discipline(
    val id: Int,
    val name: String
)
