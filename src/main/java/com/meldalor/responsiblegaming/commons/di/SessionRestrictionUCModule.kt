/*
 * Aliases ISessionRestrictionUC to SessionRestrictionUC in Dagger. The Singleton scope makes every
 * injection within a Singleton-scoped component share one instance.
 */
package com.meldalor.responsiblegaming.commons.di

import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC
import com.meldalor.responsiblegaming.commons.domain.usecase.SessionRestrictionUC
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class SessionRestrictionUCModule {

    @Binds
    @Singleton
    abstract fun provideSessionRestrictionUC(
        usecase: SessionRestrictionUC
    ): ISessionRestrictionUC
}
