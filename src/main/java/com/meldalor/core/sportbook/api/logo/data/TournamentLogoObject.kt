/*
 * Wraps a tournament logo that may be null. Unlike TeamLogoObject, its field has no
 * SerializedName.
 */
package com.meldalor.core.sportbook.api.logo.data

class TournamentLogoObject(
    val tournamentLogo: TournamentLogo?
)
