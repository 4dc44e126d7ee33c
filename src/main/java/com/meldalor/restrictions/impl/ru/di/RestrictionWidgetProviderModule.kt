/*
 * Dagger module that binds RestrictionWidgetProvider to IRestrictionWidgetProvider, parameterised
 * by the verification status types.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.restrictions.commons.ui.widget.IRestrictionWidgetProvider
import com.meldalor.restrictions.impl.ru.ui.widget.RestrictionWidgetProvider

import dagger.Binds
import dagger.Module

@Module
abstract class RestrictionWidgetProviderModule {
    /**
     * The binding is unscoped here, and the generic arguments must match exactly at each injection
     * site for Dagger to resolve it.
     */
    @Binds
    abstract fun provideRestrictionViewProvider(restrictionUC: RestrictionWidgetProvider): IRestrictionWidgetProvider<VerificationStatus, VerificationProcessStatus>
}
