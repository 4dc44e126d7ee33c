/*
 * Maps each team logo request mode to the string passed as the request name.
 */
package com.meldalor.core.sportbook.commons.logo

enum class LogoTeamsRequestType(val requestName: String) {
    ACTUAL("actual"),
    BY_IDS("byIds")
}
