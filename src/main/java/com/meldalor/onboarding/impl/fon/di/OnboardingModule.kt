/*
 * Wires the onboarding feature into Dagger: the controller and use case are bound to their
 * interfaces as singletons, and the DAO comes from a Room database built on the application
 * context. The use case depends on the controller, which depends on the DAO.
 */
package com.meldalor.onboarding.impl.fon.di

import android.app.Application

import androidx.room.Room

import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.onboarding.api.domain.IOnboardingUC
import com.meldalor.onboarding.impl.fon.domain.OnboardingController
import com.meldalor.onboarding.impl.fon.domain.OnboardingUC
import com.meldalor.onboarding.impl.fon.domain.internal.OnboardingDao
import com.meldalor.onboarding.impl.fon.domain.internal.OnboardingDb

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
abstract class OnboardingModule {

    @Binds
    @Singleton
    abstract fun bindOnboardingController(controller: OnboardingController): IOnboardingController

    /**
     * Singleton scope here keeps one use case per component, sharing the singleton controller
     * above.
     */
    @Binds
    @Singleton
    abstract fun bindOnboardingUC(uc: OnboardingUC): IOnboardingUC

    @Module
    companion object {

        /**
         * Unscoped, so Dagger calls this method, and builds a new Room database, for each
         * injection that asks for a DAO.
         */
        @Provides
        fun provideOnboardingDao(application: Application): OnboardingDao {
            return Room.databaseBuilder(
                application,
                OnboardingDb::class.java,
                "onboarding_db"
            )
                .build()
                .onboardingDao()
        }
    }
}
