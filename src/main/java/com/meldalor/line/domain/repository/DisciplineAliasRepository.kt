/*
 * Keeps a local copy of discipline aliases that comes from a remote content page. refreshInfo
 * fetches the page, turns its items into rows and replaces the Room table. It then saves the
 * content version in SharedPreferences, and the next fetch sends that version. Lookups read only
 * the local table.
 */
package com.meldalor.line.domain.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.meldalor.line.domain.db.DisciplineAliasDao
import com.meldalor.line.domain.db.DisciplineAliasDb
import com.meldalor.line.domain.db.DisciplineAliasEntity
import com.meldalor.sdk.ContentHandle
import com.meldalor.sdk.content.model.Content
import com.meldalor.sdk.content.model.ContentFilter
import io.reactivex.Completable
import io.reactivex.Maybe

class DisciplineAliasRepository(
	context: Context,
	private val contentHandle: ContentHandle
) : IDisciplineAliasRepository {

	private val prefs: SharedPreferences =
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

	private val disciplineAliasDao: DisciplineAliasDao = Room
		.databaseBuilder(
			context,
			DisciplineAliasDb::class.java,
			DisciplineAliasDb.DB_NAME
		).build()
		.disciplineAliasDao()

	override fun getAliasByDisciplineId(id: Int): Maybe<String> =
		disciplineAliasDao.getAliasByDisciplineID(id)

	override fun getDisciplineIdByAlias(alias: String): Maybe<Int> =
		disciplineAliasDao.getDisciplineIdByAlias(alias)

	override fun refreshInfo(): Completable {
		// The filter holds the page key and the last saved version, which is null before any
		// refresh has succeeded.
		val contentFilter = ContentFilter(
			CONTENT_KEY_SPORTS_PAGE,
			prefs.getString(PREFS_KEY_VERSION, null)
		)

		return contentHandle
			.getContent(contentFilter)
			.flatMapCompletable {
				// The response is keyed by filter, so this gets the entry for this request and may
				// get null.
				handleContent(it[contentFilter])
			}
			.onErrorComplete()
	}

	private fun handleContent(content: Content?): Completable {
		if (content == null) {
			return Completable.complete()
		}

		val aliases = content.map()

		// An empty list leaves the table and saved version untouched, so it cannot wipe the
		// existing aliases.
		if (aliases.isEmpty()) {
			return Completable.complete()
		}

		return Completable.fromAction {
			disciplineAliasDao.updateAliases(aliases)
			// The version is saved only after the table update succeeds, so a failed write gets
			// the same content again next time.
			prefs.edit().putString(PREFS_KEY_VERSION, content.version).apply()
		}
	}

	private fun Content.map(): List<DisciplineAliasEntity> = items
		.map { it.values }
		.map {
			// The sportId value arrives as a Double, so 12.0 becomes 12; a missing or mistyped
			// field throws ClassCastException.
			DisciplineAliasEntity(
				disciplineId = (it["sportId"] as Double).toInt(),
				alias = it["alias"] as String
			)
		}

	companion object {
		private const val PREFS_NAME = "discipline_alias_pref"
		private const val PREFS_KEY_VERSION = "version"

		private const val CONTENT_KEY_SPORTS_PAGE = "Content.SportPage"
	}
}
