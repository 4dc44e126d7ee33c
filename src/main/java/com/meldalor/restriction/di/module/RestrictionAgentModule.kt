/*
 * Dagger module that provides the restriction agent, built from the session and restriction
 * controllers' watchers rather than the controllers themselves.
 */
package com.meldalor.restriction.di.module

import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.restriction.domain.agent.IRestrictionAgent
import com.meldalor.restriction.domain.agent.RestrictionAgent
import com.meldalor.restriction.domain.controller.IRestrictionsController

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RestrictionAgentModule {

  /**
   * Singleton scope means every injection within the component shares one agent and its three
   * derived flag streams.
   */
  @Provides
  @Singleton
  fun provideRestrictionAgent(sessionController: ISessionController,
                              restrictionController: IRestrictionsController): IRestrictionAgent =
      RestrictionAgent(sessionController.watcher, restrictionController.watcher)
}
