/*
 * Holds a match center snapshot: each team's primary color, which may be missing, a color resource
 * to fall back on for each, and the latest event's team, name and icon URL. fromDTO builds it from
 * the SDK model, taking fallback resources from DisciplineUtils for the given discipline. The
 * color accessors need a Context to resolve fallbacks, and latestEventColor reuses them.
 */
package com.meldalor.event.domain.model

import android.content.Context
import androidx.core.content.ContextCompat
import com.meldalor.android.resource.ColorVO
import com.meldalor.utils.DisciplineUtils
import java.io.Serializable
import com.meldalor.sdk.match_center.model.MatchCenterData as MatchCenterDataDTO

data class MatchCenterData(
    private val primaryColor1: Int?,
    private val primaryColor2: Int?,
    private val primaryColor1DefaultResId: Int,
    private val primaryColor2DefaultResId: Int,
    private val boundTeam: Int?,
    val latestEventName: String?,
    val latestEventIconUrl: String?
): Serializable {
    fun primaryColor1(context: Context) = primaryColor1
        ?: ContextCompat.getColor(context, primaryColor1DefaultResId)

    fun primaryColor2(context: Context) = primaryColor2
        ?: ContextCompat.getColor(context, primaryColor2DefaultResId)

    /**
     * A boundTeam of 1 gives team 1's color and 2 gives team 2's, while null or any other value
     * gives null.
     */
    fun latestEventColor(context: Context) = when(boundTeam) {
        1 -> primaryColor1(context)
        2 -> primaryColor2(context)
        else -> null
    }

    companion object {
        /**
         * Both DisciplineUtils results must be ColorVO.Resource, since the casts throw otherwise.
         */
        fun fromDTO(matchCenterData: MatchCenterDataDTO,
                    latestEventIconUrl: String?,
                    disciplineId: Int
        ) = MatchCenterData(
            primaryColor1 = matchCenterData.kits?.kitTeam1?.primary,
            primaryColor2 = matchCenterData.kits?.kitTeam2?.primary,
            primaryColor1DefaultResId = (DisciplineUtils.team1Color(disciplineId) as ColorVO.Resource).res,
            primaryColor2DefaultResId = (DisciplineUtils.team2Color(disciplineId) as ColorVO.Resource).res,
            boundTeam = matchCenterData.latestEvent?.boundTeam,
            latestEventName = matchCenterData.latestEvent?.name,
            latestEventIconUrl = latestEventIconUrl,
        )
    }
}
