/*
 * Turns discipline ids, team logos and country flags into images for display, each with an
 * optional tint color. Team images come in single and paired forms. The paired forms fill a
 * FullTeamLogos with one image per side, either from two team logos or from two region flags.
 */
package com.meldalor.core.sportbook.api.logo

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.logo.data.FullTeamLogos
import com.meldalor.core.sportbook.api.logo.data.TeamLogo

interface ILogoMapper {
    fun getDisciplineLogo(disciplineId: Int, tintColor: IColorVO?): IImageVO
    fun getTeamLogo(disciplineId: Int, teamID: Int?, logo: TeamLogo?, disciplineTint: IColorVO? = null): IImageVO
    /**
     * Same inputs as getTeamLogo, but the return type allows null.
     */
    fun getStrictTeamLogo(disciplineId: Int, teamID: Int?, logo: TeamLogo?, disciplineTint: IColorVO? = null): IImageVO?

    fun getFullTeamLogos(
            disciplineId: Int,
            team1ID: Int?, logo1: TeamLogo?,
            team2ID: Int?, logo2: TeamLogo?,
            disciplineTint: IColorVO? = null
    ): FullTeamLogos

    /**
     * The result may be null, while getFullTeamLogos always returns a value.
     */
    fun getFullRegionLogos(
            disciplineId: Int,
            flag1: CountryFlag?,
            flag2: CountryFlag?,
            disciplineTint: IColorVO? = null
    ): FullTeamLogos?
}
