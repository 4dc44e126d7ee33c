/*
 * Dagger module that satisfies requests for IHelpCenterRepository with HelpCenterRepository, so
 * consumers depend only on the API interface.
 */
package com.meldalor.feature.helpcenter.commons.di

import com.meldalor.feature.helpcenter.commons.domain.repository.HelpCenterRepository
import com.meldalor.helpcenter.api.domain.repository.IHelpCenterRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class HelpCenterRepositoryModule {

    @Binds
    abstract fun provideRepository(helpCenterRepository: HelpCenterRepository): IHelpCenterRepository

}
