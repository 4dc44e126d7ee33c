package com.meldalor.line.impl.fon.ui.vo

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * VO турнира
 *
 * @param tournamentID id турнира
 * @param tournamentName название турнира
 * @param countryFlag изображение флага страны
 * @param isWhite флаг зебры
 * @param isExpanded флаг, что группа турниров открыта
 * @param isInProgress флаг, что турнир идет
 * @param isClickable кликабелен ли турнир
 * @param eventsCount количество событий в турнире
 */
data class LineTournamentVO(
    val tournamentID: Int,
    val tournamentName: IStringVO,
    val countryFlag: IImageVO?,
    val isExpanded: Boolean,
    val isInProgress: Boolean,
    val isClickable: Boolean,
    val isDividerVisible: Boolean,
    val isWhite: Boolean,
    val isSingleLine: Boolean,
    val eventsCount: Int
) : IViewObject
