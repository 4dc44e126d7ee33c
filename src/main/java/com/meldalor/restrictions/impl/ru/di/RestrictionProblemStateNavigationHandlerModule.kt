/*
 * Dagger module that provides RestrictionProblemStateNavigationHandler wherever
 * IRestrictionProblemStateNavigationHandler is injected; the binding itself adds no scope, so
 * Dagger may create it anew per request.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.restrictions.api.fon.ui.callback.IRestrictionProblemStateNavigationHandler
import com.meldalor.restrictions.impl.ru.ui.callback.RestrictionProblemStateNavigationHandler

import dagger.Binds
import dagger.Module

@Module
abstract class RestrictionProblemStateNavigationHandlerModule {
    @Binds
    abstract fun provideRestrictionProblemStateNavigationHandler(restrictionProblemStateNavigationHandler: RestrictionProblemStateNavigationHandler): IRestrictionProblemStateNavigationHandler
}
