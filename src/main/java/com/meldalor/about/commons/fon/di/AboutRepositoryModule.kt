/*
 * Lets Dagger supply the injectable AboutRepository wherever IAboutRepository is requested.
 */
package com.meldalor.about.commons.fon.di

import com.meldalor.about.api.domain.repository.IAboutRepository
import com.meldalor.about.commons.fon.domain.repository.AboutRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

/**
 * Binds [AboutRepository] implementation.
 */
@Module
abstract class AboutRepositoryModule {

    /**
     * Singleton scope makes every request for the interface share one repository instance within
     * its component.
     */
    @Singleton
    @Binds
    abstract fun provideAboutRepository(aboutRepository: AboutRepository): IAboutRepository

}
