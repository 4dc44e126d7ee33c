/*
 * Gson model of an event that maps the JSON keys team and icon to boundTeam and iconPath.
 */
package com.meldalor.event.commons.network.dto

import com.google.gson.annotations.SerializedName

class EventDTO(
        @SerializedName("team") val boundTeam: Int,
        val name: String,
        val type: Int,
        @SerializedName("icon") val iconPath: String?)
