/*
 * Builds image value objects for discipline icons, team logos and region flags. Team and region
 * images are remote URLs formed from content paths. Each URL is wrapped in IImageVO.Url with a
 * 36-size discipline icon passed in both remaining slots. That icon is tinted with the given tint
 * or, if none is given, with the discipline's indicator colour. getTeamLogo and getFullTeamLogos
 * both build on getStrictTeamLogo.
 */
package com.meldalor.core.sportbook.commons.logo

import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.logo.data.FullTeamLogos
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import javax.inject.Inject

class LogoMapper @Inject constructor(
    private val imageUrlFormatter: IImageUrlFormatter,
    private val appFeatures: IAppFeatures,
) : ILogoMapper {
    /**
     * Plain discipline icon at size 36, tinted only with the given color, which may be null.
     */
    override fun getDisciplineLogo(disciplineId: Int, tintColor: IColorVO?): IImageVO {
        return DisciplineUtils.icon(disciplineId, 36, tintColor)
    }

    /**
     * Returns null unless a team id is given and the formatter produces a full URL from the medium
     * logo. The other logo sizes are not consulted.
     */
    override fun getStrictTeamLogo(
        disciplineId: Int,
        teamID: Int?,
        logo: TeamLogo?,
        disciplineTint: IColorVO?,
    ): IImageVO? {
        val discipline = DisciplineUtils.icon(
            disciplineId,
            36,
            disciplineTint ?: DisciplineUtils.indicatorColor(disciplineId)
        )
        val fullUrl = logo?.logoMedium?.let { relativePath ->
            imageUrlFormatter.format(appFeatures.staticUrl, relativePath)?.fullUrl
        }
        return if (teamID != null && fullUrl != null) {
            IImageVO.Url(
                fullUrl,
                discipline,
                discipline,
            )
        } else {
            null
        }
    }

    override fun getTeamLogo(
        disciplineId: Int,
        teamID: Int?,
        logo: TeamLogo?,
        disciplineTint: IColorVO?,
    ): IImageVO {
        // Falls back to the plain discipline icon, so this never returns null.
        return getStrictTeamLogo(disciplineId, teamID, logo, disciplineTint)
            ?: DisciplineUtils.icon(disciplineId as Int?, 36, disciplineTint
                ?: DisciplineUtils.indicatorColor(disciplineId))
    }

    override fun getFullTeamLogos(
        disciplineId: Int,
        team1ID: Int?,
        logo1: TeamLogo?,
        team2ID: Int?,
        logo2: TeamLogo?,
        disciplineTint: IColorVO?,
    ): FullTeamLogos {
        // The discipline tint is passed here; without one these logos use the default indicator colour.
        val strictLogo1 = getStrictTeamLogo(disciplineId, team1ID, logo1, disciplineTint)
        val strictLogo2 = getStrictTeamLogo(disciplineId, team2ID, logo2, disciplineTint)
        // Logos are shown in pairs. If both teams have logos, both are used. If team 1 has a logo
        // and team2ID is null, only logoTeam1 is set. If team 1 has a logo and team 2 has an id
        // but no logo, both are null. If team 1 has no logo, both are null.
        return FullTeamLogos(
            logoTeam1 = strictLogo1?.takeIf { strictLogo2 != null || team2ID == null },
            logoTeam2 = strictLogo1?.let { strictLogo2 },
        )
    }

    override fun getFullRegionLogos(
        disciplineId: Int,
        flag1: CountryFlag?,
        flag2: CountryFlag?,
        disciplineTint: IColorVO?,
    ): FullTeamLogos? {
        val discipline = DisciplineUtils.icon(
            disciplineId,
            36,
            disciplineTint ?: DisciplineUtils.indicatorColor(disciplineId)
        )
        val suggestedUrl1 = flag1?.logoSuggestedUrl
        val suggestedUrl2 = flag2?.logoSuggestedUrl
        // Both flags need a suggested URL. If either one lacks it, the method returns null rather
        // than a partial pair.
        return if (suggestedUrl1 != null && suggestedUrl2 != null) {
            FullTeamLogos(
                logoTeam1 = IImageVO.Url(
                    suggestedUrl1,
                    discipline,
                    discipline,
                ),
                logoTeam2 = IImageVO.Url(
                    suggestedUrl2,
                    discipline,
                    discipline,
                )
            )
        } else {
            null
        }
    }
}
