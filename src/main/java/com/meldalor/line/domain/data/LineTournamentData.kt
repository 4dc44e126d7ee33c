package com.meldalor.line.domain.data

import com.meldalor.core.vo.StringVO

/**
 * A tournament in the line; translations and eventCount are nullable, so absent values stay
 * distinct from empty ones.
 */
data class LineTournamentData(
	val id: Int,
	val name: StringVO,
	val disciplineId: Int,
	/**
	 * This relates to first event util now.
	 */
	val millisUntilFirstEvent: Long,
	val translations: Set<String>?,
	val eventCount: Int?
)
