/*
 * Dagger module that binds RestrictionEventCaster as the singleton IRestrictionEventCaster for
 * verification statuses and navigation events.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionEventCaster
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent
import com.meldalor.restrictions.impl.ru.domain.controller.RestrictionEventCaster

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class RestrictionEventCasterModule {
    /**
     * The three type arguments form the binding key, so an injection site that requests other
     * arguments will not receive this caster.
     */
    @Binds
    @Singleton
    abstract fun provideRestrictionEventCaster(restrictionEventCaster: RestrictionEventCaster): IRestrictionEventCaster<VerificationStatus, VerificationProcessStatus, RestrictionNavigationEvent>
}
