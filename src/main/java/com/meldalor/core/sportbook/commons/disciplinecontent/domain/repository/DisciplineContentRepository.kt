/*
 * Keeps a local Room copy of discipline aliases and names, filled from the sport page content
 * entries. refreshInfo fetches those entries, turns each usable one into a row and replaces the
 * table with them. The alias lookups and getAllDisciplines read only from that table.
 */
package com.meldalor.core.sportbook.commons.disciplinecontent.domain.repository

import android.content.Context
import androidx.room.Room
import com.meldalor.core.api.domain.Discipline
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.sportbook.api.disciplinecontent.domain.repository.IDisciplineContentRepository
import com.meldalor.core.sportbook.commons.disciplinecontent.domain.db.DisciplineAliasDao
import com.meldalor.core.sportbook.commons.disciplinecontent.domain.db.DisciplineAliasDb
import com.meldalor.core.sportbook.commons.disciplinecontent.domain.db.DisciplineAliasEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class DisciplineContentRepository @Inject constructor(
	context: Context,
	private val contentRepository: @JvmSuppressWildcards IContentRepositoryRx
) : IDisciplineContentRepository {

	/**
	 * Each instance builds its own database handle and keeps only its DAO.
	 */
	private val disciplineAliasDao: DisciplineAliasDao = Room
		.databaseBuilder(context, DisciplineAliasDb::class.java, DisciplineAliasDb.DB_NAME)
		.build()
		.disciplineAliasDao()

	override fun getAliasByDisciplineId(id: Int): Maybe<String> {
		return disciplineAliasDao.getAliasByDisciplineID(id)
	}

	override fun getDisciplineIdByAlias(alias: String): Maybe<Int> {
		return disciplineAliasDao.getDisciplineIdByAlias(alias)
	}

	override fun refreshInfo(clearCacheBefore: Boolean): Completable {
		if (clearCacheBefore) {
			// This runs when refreshInfo is called, not on subscription, so the cache is cleared
			// even if the returned Completable is never subscribed.
			contentRepository.clearCachedEntries("Content.SportPage")
		}
		return contentRepository
			.getEntries("Content.SportPage")
			.map {
				// A payload that is not a list yields no rows. Entries without sportId, or with
				// sportId equal to SPORT_ID_VOD, are skipped; for example, sportId 5 with a null
				// alias becomes (5, "", name).
				it.getInstanceOrNull<List<ContentEntry>>()
					?.mapNotNull { entry ->
						entry
							.getOptionalLong("sportId")
							?.toInt()
							?.takeIf { disciplineId -> disciplineId != SPORT_ID_VOD }
							?.let { disciplineId ->
								DisciplineAliasEntity(
									disciplineId,
									entry.alias.orEmpty(),
									entry.getString("name")
								)
							}
					}
					?: emptyList()
			}
			.map { disciplineAliases ->
				if (disciplineAliases.isNotEmpty()) {
					// An empty result leaves the old aliases in place. Only IOException is logged
					// and swallowed; other failures end the Completable with an error.
					try {
						disciplineAliasDao.updateAliases(disciplineAliases)
					} catch (ex: IOException) {
						Timber.e(ex.message)
					}
				}
			}
			.ignoreElement()
	}

	override fun getAllDisciplines(): Observable<List<Discipline>> {
		// If the query completes without a value, an empty list is used instead, so the Observable
		// emits exactly one list and then completes.
		return disciplineAliasDao
			.getAllDisciplines()
			.switchIfEmpty(Single.just(listOf()))
			.map { disciplineAliases ->
				disciplineAliases.map {
					Discipline(it.disciplineId, it.name)
				}
			}
			.toObservable()
	}

	companion object {

		private const val SPORT_ID_VOD = 1903
	}
}
