package com.meldalor.di.module

import com.meldalor.sdk.AuthHandle
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Every injection point shares the sign-in handle that FonProvider keeps.
 */
@Module
class AuthHandleModule {

    @Provides @Singleton
    fun provideHandle(fonProvider: FonProvider): AuthHandle = fonProvider.auth()
}
