/*
 * Pairs each kind of team logo request with its request name string.
 */
package com.meldalor.line.domain.repository.logos

enum class LogoTeamsRequestType(val requestName: String) {
    ACTUAL("actual"),
    BY_IDS("byIds")
}
