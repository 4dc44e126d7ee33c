/*
 * Keeps the event display mode in a behavior relay backed by shared preferences, and exposes the
 * Room-stored favorite discipline ids as a stream of sets. On construction, a saved mode name that
 * matches an enum value replaces the TABLE default, so subscribers get the stored mode first.
 * Saving a mode pushes it to the relay and sets the exist_savings flag, which existSavings reads.
 */
package com.meldalor.visualsettings.commons.domain.repository

import android.content.Context
import android.content.Context.MODE_PRIVATE

import androidx.room.Room

import com.meldalor.visualsettings.api.VisualEventMode
import com.meldalor.visualsettings.api.repository.IVisualFavoriteSettingsRepository
import com.meldalor.visualsettings.commons.data.database.FavoriteDisciplineDb
import com.meldalor.visualsettings.commons.data.database.FavoriteDisciplineDb.Companion.DB_NAME
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

internal class VisualFavoriteSettingsRepository @Inject constructor(
		context: Context
) : IVisualFavoriteSettingsRepository {

	private val prefs = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
	private val dao = Room.databaseBuilder(
			context,
			FavoriteDisciplineDb::class.java,
			DB_NAME
	).build().dao()

	override fun existSavings(): Boolean = prefs.getBoolean(PREFS_KEY_EXIST_SAVINGS, false)

	/**
	 * Starts at TABLE, so a subscriber always gets a value even before any mode has been saved.
	 */
	private val rxViewEventMode: BehaviorRelay<VisualEventMode> = BehaviorRelay.createDefault(
		VisualEventMode.TABLE
	)

	override fun getRxViewEventMode(): BehaviorRelay<VisualEventMode> = rxViewEventMode

	/**
	 * Each list Room emits becomes a set, so repeated ids would collapse to one entry.
	 */
	private val rxOldFavoriteDisciplines: Observable<Set<Int>> = dao.disciplines.map { it.toSet() }

	override fun getRxOldFavoriteDisciplines(): Observable<Set<Int>> = rxOldFavoriteDisciplines

	/**
	 * Lazy: nothing happens until the Completable is subscribed. The relay is updated first, then
	 * apply() writes both keys asynchronously; for example, TABLE is stored as the string "TABLE".
	 */
	override fun setViewEventMode(mode: VisualEventMode): Completable = Completable.fromCallable {
		rxViewEventMode.accept(mode)
		prefs.edit()
				.putBoolean(PREFS_KEY_EXIST_SAVINGS, true)
				.putString(PREFS_KEY_VERSION, mode.name)
				.apply()
	}

	override fun cleanOldFavoriteDisciplines() = dao.clear()

	/**
	 * Must stay below the relay declaration, because initializers run from top to bottom and the
	 * relay has to exist here. An unknown stored name is ignored, and TABLE stays.
	 */
	init {
		prefs.getString(PREFS_KEY_VERSION, null)?.let { name ->
			VisualEventMode.values().firstOrNull { it.name == name }?.let { rxViewEventMode.accept(it) }
		}
	}

	companion object {
		private const val PREFS_NAME = "visual_favorite_settings"
		private const val PREFS_KEY_VERSION = "mode"
		private const val PREFS_KEY_EXIST_SAVINGS = "exist_savings"
	}
}
