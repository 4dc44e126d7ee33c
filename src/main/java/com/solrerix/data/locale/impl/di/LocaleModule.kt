/*
 * Dagger module that makes one LocaleRepository instance serve every injection of
 * ILocaleRepository.
 */
package com.solrerix.data.locale.impl.di

import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.data.locale.impl.LocaleRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class LocaleModule {

	@Singleton
	@Binds
	abstract fun bindRepository(localeRepository: LocaleRepository): ILocaleRepository
}
