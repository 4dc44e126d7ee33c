/*
 * Binds IFlagsRepository to a FlagsRepository built from the app context, the static URL of
 * AppFeatures and a ContentHandle.
 */
package com.meldalor.top.di.module

import android.content.Context

import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.sdk.ContentHandle
import com.meldalor.top.domain.repository.FlagsRepository
import com.meldalor.top.domain.repository.IFlagsRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class FlagsRepositoryModule {

    /**
     * The Singleton scope keeps one instance for the lifetime of the component that carries that
     * scope.
     */
    @Provides
    @Singleton
    fun provideFlagsRepository(
        context: Context,
        appFeatures: AppFeatures,
        contentHandle: ContentHandle
    ): IFlagsRepository =
        FlagsRepository(
            context,
            appFeatures.staticUrl,
            contentHandle
        )
}
