/*
 * Dagger module that maps the IRestrictionNavigationHandler request onto
 * RestrictionNavigationHandler, with no scope added by the binding.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.restrictions.api.fon.ui.callback.IRestrictionNavigationHandler
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent
import com.meldalor.restrictions.impl.ru.ui.callback.RestrictionNavigationHandler

import dagger.Binds
import dagger.Module

@Module
abstract class RestrictionNavigationModule {
    /**
     * The handler is keyed by RestrictionNavigationEvent, so only injection sites that use that
     * event type resolve here.
     */
    @Binds
    abstract fun provideRestrictionNavigatorHandler(restrictionNavigationHandler: RestrictionNavigationHandler): IRestrictionNavigationHandler<RestrictionNavigationEvent>
}
