/*
 * Declares streams of fallible cup tables and update signals, plus a language-keyed refresh that
 * completes or errors.
 */
package com.solrerix.worldcup.api.domain.uc

import com.solrerix.worldcup.api.domain.model.WorldCupTable
import com.meldalor.core.api.data.FallibleInstance
import io.reactivex.Completable
import io.reactivex.Observable

interface IWorldCupDataUC {

	val rxWorldCupTable: Observable<FallibleInstance<WorldCupTable>>

	val rxUpdatedEvent: Observable<Unit>

	fun update(lang: String): Completable
}
