/*
 * Provides the favorite catalog table repository, built from a Context and the scheduler provider.
 * @PerFragment makes Dagger keep one instance per scoped component, so consumers in that
 * component, such as the event view model, share it.
 */
package com.meldalor.event.di.module

import android.content.Context

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerFragment
import com.meldalor.event.domain.repository.FavoriteCatalogTableRepository
import com.meldalor.event.domain.repository.IFavoriteCatalogTableRepository

import dagger.Module
import dagger.Provides

@Module
class FavoriteCatalogTableModule {

    @PerFragment
    @Provides
    fun provideFavoriteSubcategory(
            context: Context,
            schedulerProvider: ISchedulerProvider
    ): IFavoriteCatalogTableRepository = FavoriteCatalogTableRepository(context, schedulerProvider)
}
