/*
 * Dagger module supplying the general restriction helpers: a restriction creator, an event caster
 * and a navigation handler. None of these providers is scoped, so each injection builds a new
 * instance. RestrictionUCModule includes this module to obtain the creator and caster for the use
 * case.
 */
package com.meldalor.restriction.di.module

import com.meldalor.core.ui.view.contract.IDrawerHostView
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.restriction.domain.usecase.util.IRestrictionCreator
import com.meldalor.restriction.domain.usecase.util.IRestrictionEventCaster
import com.meldalor.restriction.domain.usecase.util.RestrictionCreator
import com.meldalor.restriction.domain.usecase.util.RestrictionEventCaster
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.restriction.ui.view.util.RestrictionNavigationHandler
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.RemoteIdentProcessHandle

import dagger.Module
import dagger.Provides

/**
 * Collection of general restriction dependencies.
 */
@Module
class RestrictionModule {

  /**
   * A new RemoteIdentProcessHandle is wrapped around the injected FonProvider on each call, and
   * the date format factory is passed through unchanged.
   */
  @Provides
  fun provideRestrictionCreator(
      fonProvider: FonProvider,
      dateFormatFactory: DateFormatFactory): IRestrictionCreator =
      RestrictionCreator(
          dateFormatFactory,
          RemoteIdentProcessHandle(fonProvider))

  @Provides
  fun provideRestrictionEventCaster(): IRestrictionEventCaster =
      RestrictionEventCaster()

  /**
   * Hands the back-office ident data source, drawer host view and app features straight to the
   * handler in the same order.
   */
  @Provides
  fun provideRestrictionNavigatorHandler(
      identBackOfficeDataSource: IIdentBackOfficeDataSource,
      drawerHostView: IDrawerHostView,
      appFeatures: AppFeatures): IRestrictionNavigationHandler =
      RestrictionNavigationHandler(
          identBackOfficeDataSource,
          drawerHostView,
          appFeatures)

}
