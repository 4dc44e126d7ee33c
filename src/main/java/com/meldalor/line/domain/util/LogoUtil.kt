/*
 * Picks the image shown for a discipline, team or tournament. The result is either a tinted
 * discipline icon or a URL made from the static host plus the logo path, when a usable path
 * exists. Team URLs keep the discipline icon as placeholder and fallback, while tournament URLs
 * carry neither.
 */
package com.meldalor.line.domain.util

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.sdk.line.logos.TournamentLogo
import com.meldalor.utils.DisciplineUtils

object LogoUtil {

    /**
     * Size passed to every DisciplineUtils.icon call in this object.
     */
    private const val LOGO_SIZE = 36

    fun getDisciplineLogo(disciplineId: Int, tintColor: ColorVO = ColorVO.Attribute(R.attr.color_700)): ImageVO =
        DisciplineUtils.icon(disciplineId, LOGO_SIZE, tintColor)

    fun getTeamLogo(
        disciplineId: Int,
        appFeatures: AppFeatures,
        teamID: Int?,
        logo: TeamLogo?,
        disciplineTint: ColorVO? = null
    ): ImageVO {
        // Built up front because every team branch that yields no URL returns it; its tint
        // defaults to the discipline's light color.
        val disciplineLogo: ImageVO.Resource = DisciplineUtils.icon(
            disciplineId,
            LOGO_SIZE,
            disciplineTint ?: DisciplineUtils.lightColor(disciplineId as Int?)
        )

        // Needs both a team id and a non-empty static host; a null logo or null logoMedium falls
        // through to the discipline icon.
        if (teamID != null && appFeatures.staticUrl.isNotEmpty()) {
            logo?.logoMedium?.let {
                return when {
                    it.endsWith(".svg") ->
                        // svg is not supported
                        disciplineLogo
                    // The two URL branches avoid a doubled or missing slash: with host h, the path
                    // /a.png gives h/a.png, and the path a.png also gives h/a.png.
                    it.startsWith("/") ->
                        ImageVO.Url(url = appFeatures.staticUrl + it, placeholder = disciplineLogo, fallback = disciplineLogo)
                    else ->
                        ImageVO.Url(
                            url = "${appFeatures.staticUrl}/$it", placeholder = disciplineLogo, fallback = disciplineLogo
                        )
                }
            }
        }

        return disciplineLogo
    }

    fun getTournamentLogo(
        disciplineId: Int,
        appFeatures: AppFeatures,
        tournamentId: Int,
        tournamentLogos: Map<Int, TournamentLogo>
    ): ImageVO {
        // Without a static host no URL can be formed, so the icon is returned before the map is
        // read.
        if (appFeatures.staticUrl.isEmpty()) {
            return DisciplineUtils.icon(disciplineId, LOGO_SIZE, DisciplineUtils.lightColor(disciplineId))
        }

        // A tournament id absent from the map, or one with a null logoMedium, reaches the elvis
        // branch and gets the tinted discipline icon.
        return tournamentLogos[tournamentId]?.logoMedium?.let {
            when {
                it.endsWith(".svg") ->
                    // svg is not supported
                    DisciplineUtils.icon(
                        disciplineId as Int?,
                        LOGO_SIZE,
                        DisciplineUtils.lightColor(disciplineId as Int?)
                    )
                it.startsWith("/") ->
                    ImageVO.Url(url = appFeatures.staticUrl + it)
                else ->
                    ImageVO.Url(url = "${appFeatures.staticUrl}/$it")
            }
        } ?: DisciplineUtils.icon(disciplineId, LOGO_SIZE, DisciplineUtils.lightColor(disciplineId))
    }
}
