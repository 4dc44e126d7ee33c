/*
 * Exposes a single PasswordChangeHandle over FonProvider; @Singleton makes Dagger reuse one
 * instance across every request within its component.
 */
package com.meldalor.di.module

import com.meldalor.sdk.FonProvider
import com.meldalor.passwordchange.commons.domain.handle.PasswordChangeHandle

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PasswordChangeHandleModule {

    @Provides
    @Singleton
    fun providePasswordChangeHandle(api: FonProvider) = PasswordChangeHandle(api)

}
