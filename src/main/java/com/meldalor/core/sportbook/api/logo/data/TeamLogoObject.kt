/*
 * Gson wrapper that reads the team logo from the JSON key "object".
 */
package com.meldalor.core.sportbook.api.logo.data

import com.google.gson.annotations.SerializedName

class TeamLogoObject(
    @SerializedName("object")
    val teamLogo: TeamLogo?
)
