/*
 * Holds tournament logo URLs in four sizes, and any of them may be null.
 */
package com.meldalor.core.sportbook.api.logo.data

class TournamentLogo(
    val logoSmall: String?,
    val logoMedium: String?,
    val logoLarge: String?,
    val logoExtraLarge: String?
)
