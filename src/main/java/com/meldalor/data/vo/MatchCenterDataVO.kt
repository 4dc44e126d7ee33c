/*
 * Holds match-center display data whose team colors fall back to defaults for each discipline.
 * fromDTO copies the kit primary colors and the latest event from MatchCenterData, and takes
 * default color resource ids from DisciplineUtils.defaultKitColors. The color methods then resolve
 * each color on demand, reading the resource through the given Context only when the kit color is
 * null.
 */
package com.meldalor.data.vo

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.meldalor.sdk.match_center.model.MatchCenterData
import com.meldalor.utils.DisciplineUtils

import java.io.Serializable

class MatchCenterDataVO(
    @ColorInt private val primaryColor1: Int?,
    @ColorInt private val primaryColor2: Int?,
    @ColorRes private val primaryColor1DefaultResId: Int,
    @ColorRes private val primaryColor2DefaultResId: Int,
    private val boundTeam: Int?,
    val latestEventName: String?,
    val latestEventIconUrl: String?
) : Serializable {

    @ColorInt
    fun primaryColor1(context: Context) =
        primaryColor1 ?: ContextCompat.getColor(context, primaryColor1DefaultResId)

    @ColorInt
    fun primaryColor2(context: Context) =
        primaryColor2 ?: ContextCompat.getColor(context, primaryColor2DefaultResId)

    @ColorInt
    fun latestEventColor(context: Context) = when (boundTeam) {
        1 -> primaryColor1(context)
        2 -> primaryColor2(context)
        else -> null
    }

    companion object {
        fun fromDTO(
            matchCenterData: MatchCenterData,
            latestEventIconUrl: String?,
            disciplineId: Int
        ) = MatchCenterDataVO(
            matchCenterData.kits?.kitTeam1?.primary,
            matchCenterData.kits?.kitTeam2?.primary,
            DisciplineUtils.defaultKitColors(disciplineId).team1,
            DisciplineUtils.defaultKitColors(disciplineId).team2,
            matchCenterData.latestEvent?.boundTeam,
            matchCenterData.latestEvent?.name,
            latestEventIconUrl
        )
    }
}
