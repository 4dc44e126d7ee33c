/*
 * Dagger module that builds the restriction use case. Because it includes RestrictionModule, the
 * creator and event caster resolve here. The use case receives the scheduler provider plus the
 * watchers of the session, restriction and verification controllers, not the controllers
 * themselves.
 */
package com.meldalor.restriction.di.module

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.restriction.domain.controller.IRestrictionsController
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.domain.usecase.RestrictionUC
import com.meldalor.restriction.domain.usecase.util.IRestrictionCreator
import com.meldalor.restriction.domain.usecase.util.IRestrictionEventCaster

import dagger.Module
import dagger.Provides

@Module(includes = [RestrictionModule::class])
class RestrictionUCModule {

  /**
   * Unscoped, so each injection gets a new RestrictionUC; the scheduler provider is passed first
   * even though it is the last parameter.
   */
  @Provides
  fun provideRestrictionUC(
      restrictionCreator: IRestrictionCreator,
      restrictionEventCaster: IRestrictionEventCaster,
      sessionController: ISessionController,
      restrictionController: IRestrictionsController,
      verificationController: IVerificationController,
      schedulerProvider: ISchedulerProvider): IRestrictionUC =
      RestrictionUC(
          schedulerProvider,
          restrictionCreator,
          restrictionEventCaster,
          sessionController.watcher,
          restrictionController.watcher,
          verificationController.watcher)
}
