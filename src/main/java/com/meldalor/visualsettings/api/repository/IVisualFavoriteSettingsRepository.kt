/*
 * Contract for reading and saving the event display mode, and for reading and clearing a stored
 * set of favorite discipline ids.
 */
package com.meldalor.visualsettings.api.repository

import com.meldalor.visualsettings.api.VisualEventMode

import io.reactivex.Completable
import io.reactivex.Observable

interface IVisualFavoriteSettingsRepository {

	fun existSavings(): Boolean

	fun getRxViewEventMode(): Observable<VisualEventMode>
	fun getRxOldFavoriteDisciplines(): Observable<Set<Int>>

	fun setViewEventMode(mode: VisualEventMode): Completable

	fun cleanOldFavoriteDisciplines()
}
