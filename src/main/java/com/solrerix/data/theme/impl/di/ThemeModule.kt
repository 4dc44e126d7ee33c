/*
 * Dagger module that makes ThemeRepository the single IThemeRepository instance handed out by the
 * component.
 */
package com.solrerix.data.theme.impl.di

import com.solrerix.data.theme.api.IThemeRepository
import com.solrerix.data.theme.impl.ThemeRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class ThemeModule {

    @Binds
    @Singleton
    abstract fun bindRepository(
        themeRepository: ThemeRepository
    ) : IThemeRepository
}
