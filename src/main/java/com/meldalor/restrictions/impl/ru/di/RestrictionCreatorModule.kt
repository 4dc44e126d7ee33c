/*
 * Dagger module that exposes RestrictionCreator through the generic IRestrictionCreator interface,
 * scoped as a singleton per component.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionCreator
import com.meldalor.restrictions.impl.ru.domain.controller.RestrictionCreator

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class RestrictionCreatorModule {
    /**
     * Dagger matches bindings on the full generic type, so consumers must request
     * IRestrictionCreator with exactly these two type arguments.
     */
    @Binds
    @Singleton
    abstract fun provideRestrictionCreator(restrictionCreator: RestrictionCreator): IRestrictionCreator<VerificationStatus, VerificationProcessStatus>
}
