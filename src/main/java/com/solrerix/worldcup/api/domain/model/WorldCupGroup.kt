/*
 * A group of teams that carries its own code, a default group code and a caption.
 */
package com.solrerix.worldcup.api.domain.model

data class WorldCupGroup(
        val defaultGroupCode: Int,
        val groupCode: Int,
        val groupCaption: String,
        val teams: List<WorldCupTeam>
)
