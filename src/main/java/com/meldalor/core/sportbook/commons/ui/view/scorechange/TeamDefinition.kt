/*
 * Identifies which team's score switcher receives the animated update.
 */
package com.meldalor.core.sportbook.commons.ui.view.scorechange

internal enum class TeamDefinition {
    TEAM_1, TEAM_2
}
