/*
 * Dagger module that binds SponsorLogoProvider to ISponsorLogoProvider in Singleton scope, so one
 * component shares one provider instance across all injection sites.
 */
package com.meldalor.core.sportbook.impl.fon.di

import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.provider.SponsorLogoProvider

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class SponsorLogoModule {
    @Binds
    @Singleton
    abstract fun provideSponsorLogoProvider(provider: SponsorLogoProvider): ISponsorLogoProvider
}
