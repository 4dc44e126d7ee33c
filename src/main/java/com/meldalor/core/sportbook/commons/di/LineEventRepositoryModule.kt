/*
 * Dagger module that binds LineEventRepository to ILineEventRepository.
 */
package com.meldalor.core.sportbook.commons.di

import com.meldalor.core.sportbook.commons.event.repository.ILineEventRepository
import com.meldalor.core.sportbook.commons.event.repository.LineEventRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class LineEventRepositoryModule {
  /**
   * Singleton scope gives one shared repository, and internal keeps this method hidden outside the
   * Kotlin module.
   */
  @Singleton
  @Binds
  internal abstract fun provideLineEventRepository(repo: LineEventRepository): ILineEventRepository
}
