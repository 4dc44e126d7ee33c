/*
 * Dagger module that binds VerificationRestrictionProblemStateCreator as
 * IVerificationRestrictionProblemStateCreator, with @Singleton scope so one creator serves every
 * injection in the component.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.restrictions.api.fon.domain.controller.IVerificationRestrictionProblemStateCreator
import com.meldalor.restrictions.impl.ru.domain.controller.VerificationRestrictionProblemStateCreator

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class VerificationRestrictionProblemStateCreatorModule {
    @Binds
    @Singleton
    abstract fun provideRestrictionProblemStateCreator(restrictionProblemStateCreator: VerificationRestrictionProblemStateCreator): IVerificationRestrictionProblemStateCreator
}
