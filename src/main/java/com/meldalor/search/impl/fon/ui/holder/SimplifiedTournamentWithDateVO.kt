/*
 * Describes one tournament row: its ids, its text, and whether that text is kept to one truncated
 * line.
 */
package com.meldalor.search.impl.fon.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class SimplifiedTournamentWithDateVO(
    val id: String,
    val tournamentId: Int,
    val isSingleLine: Boolean,
    val text: IStringVO
): IViewObject
