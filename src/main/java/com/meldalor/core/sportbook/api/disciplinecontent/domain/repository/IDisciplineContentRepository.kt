/*
 * Declares the reactive contract for discipline content: a Completable refresh that may clear the
 * cache first, alias and id lookups as Maybe, and an Observable of discipline lists.
 */
package com.meldalor.core.sportbook.api.disciplinecontent.domain.repository

import com.meldalor.core.api.domain.Discipline

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface IDisciplineContentRepository {

    fun refreshInfo(clearCacheBefore: Boolean = false) : Completable

    fun getAliasByDisciplineId(id: Int) : Maybe<String>

    fun getDisciplineIdByAlias(alias: String) : Maybe<Int>

    fun getAllDisciplines() : Observable<List<Discipline>>
}
