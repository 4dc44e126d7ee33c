/*
 * Gson model of a team logo. The JSON keys "sport" and "name" fill disciplineId and teamName.
 */
package com.meldalor.core.sportbook.api.logo.data

import com.google.gson.annotations.SerializedName

class TeamLogo(
    val logoMedium: String?,
    @SerializedName("sport")
    val disciplineId: Int,
    @SerializedName("name")
    val teamName: String
)
