/*
 * Sealed team-name forms, which lets a when over them be exhaustive.
 */
package com.meldalor.core.sportbook.api.event

import com.solrerix.ui.core.common.vo.IStringVO

sealed class TeamNames {
    abstract val name: IStringVO?

    data class SingleNameWithTeam2Score(override val name: IStringVO?): TeamNames()
    /**
     * Has the same fields as the previous variant, and only the type tells them apart, even in
     * equals.
     */
    data class SingleNameWithoutTeam2Score(override val name: IStringVO?): TeamNames()
    data class MultipleName(override val name: IStringVO?, val teamName1: IStringVO?, val teamName2: IStringVO?): TeamNames()
}
