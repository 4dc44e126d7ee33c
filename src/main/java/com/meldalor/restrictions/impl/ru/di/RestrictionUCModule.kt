/*
 * Dagger module that exposes RestrictionUC through the IRestrictionUC interface, unscoped at the
 * binding.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.restrictions.api.fon.domain.usecase.IRestrictionUC
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent
import com.meldalor.restrictions.impl.ru.domain.usecase.RestrictionUC

import dagger.Binds
import dagger.Module

@Module
abstract class RestrictionUCModule {
    /**
     * Injection sites must request the interface with VerificationStatus,
     * VerificationProcessStatus and RestrictionNavigationEvent in this order, because the full
     * generic type is the binding key.
     */
    @Binds
    abstract fun provideRestrictionUC(restrictionUC: RestrictionUC): IRestrictionUC<VerificationStatus, VerificationProcessStatus, RestrictionNavigationEvent>
}
