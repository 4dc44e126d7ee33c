/*
 * Dagger module that binds the internal repository as the singleton-scoped
 * IVisualFavoriteSettingsRepository, so all injections share one relay and one Room database.
 */
package com.meldalor.visualsettings.commons.di

import com.meldalor.visualsettings.api.repository.IVisualFavoriteSettingsRepository
import com.meldalor.visualsettings.commons.domain.repository.VisualFavoriteSettingsRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class VisualSettingsModule {

	@Binds
	@Singleton
	internal abstract fun bindVisualFavoriteSettingsRepository(
			visualFavoriteSettingsRepository: VisualFavoriteSettingsRepository
	): IVisualFavoriteSettingsRepository
}
