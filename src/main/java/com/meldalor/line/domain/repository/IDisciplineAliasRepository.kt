/*
 * Looks up discipline aliases in both directions and refreshes the stored alias mapping.
 */
package com.meldalor.line.domain.repository

import io.reactivex.Completable
import io.reactivex.Maybe

interface IDisciplineAliasRepository {

	fun getAliasByDisciplineId(id: Int): Maybe<String>

	fun getDisciplineIdByAlias(alias: String): Maybe<Int>

	fun refreshInfo(): Completable
}
