/*
 * Emits favorite discipline ids, taking them from system settings when the settings hold a
 * non-empty list and otherwise from a legacy set in the visual settings repository. The combiner
 * also drives the move away from the legacy set: it raises rxIsUpdateNeeded when loaded settings
 * lack ids but legacy ids exist, and it calls cleanOldFavoriteDisciplines once the settings have
 * their own ids.
 */
package com.meldalor.core.profile.impl.fon.domain

import com.meldalor.core.profile.api.domain.IFavoriteDisciplinesUC
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.profile.api.domain.data.SystemSettings
import com.meldalor.visualsettings.api.repository.IVisualFavoriteSettingsRepository
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

internal class FavoriteDisciplinesUC @Inject constructor(
    private val settingsController: IProfileSettingsController,
    private val visualFavoriteSettingsRepository: IVisualFavoriteSettingsRepository,
) : IFavoriteDisciplinesUC {

    override val rxIsUpdateNeeded = BehaviorRelay.createDefault(false)

    /**
     * Settings {"3","7"} with legacy {1} emits {3,7}. A non-numeric string makes toInt throw,
     * which errors the stream.
     */
    override val rxFavoriteDisciplines: Observable<Set<Int>> = Observable.combineLatest(
        settingsController.watcher.rxSystemSettings,
        visualFavoriteSettingsRepository.getRxOldFavoriteDisciplines(),
        BiFunction<Optional<SystemSettings>, Set<Int>, Set<Int>> { systemSettingsOpt, oldFavoritesDisciplines ->
            val systemDisciplines = systemSettingsOpt.toNullable()?.favoriteDisciplines
                ?.map { it.toInt() }
                ?.takeIf(List<Int>::isNotEmpty)
                ?.toSet()

            // Absent settings skip the flag and simply emit the legacy set.
            if (systemDisciplines == null && oldFavoritesDisciplines.isNotEmpty()
                && systemSettingsOpt.toNullable() != null
            ) {
                rxIsUpdateNeeded.accept(true)
            } else if (systemDisciplines != null && oldFavoritesDisciplines.isNotEmpty()) {
                visualFavoriteSettingsRepository.cleanOldFavoriteDisciplines()
            }

            systemDisciplines ?: oldFavoritesDisciplines
        }
    )

    /**
     * Replaces the whole list rather than merging: {2} over {"5"} stores {"2"}. Completes without
     * writing when no settings are present.
     */
    override fun addFavoriteDisciplines(disciplines: Set<Int>): Completable {
        val systemSettings = settingsController.watcher.systemSettings.toNullable()
            ?: return Completable.complete()

        val updated = systemSettings.copy(
            favoriteDisciplines = disciplines.map { it.toString() }.toSet()
        )
        return settingsController.updater
            .updateSystemSettings(updated)
            .ignoreElement()
    }
}
