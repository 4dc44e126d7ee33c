/*
 * Dagger binds PushTokenManager as the IPushTokenManager implementation; @Binds methods stay
 * abstract, so Dagger generates the wiring.
 */
package com.meldalor.core.push.impl.fon.di

import com.meldalor.core.push.api.IPushTokenManager
import com.meldalor.core.push.impl.fon.tokenmanager.PushTokenManager

import dagger.Binds
import dagger.Module

@Module
internal abstract class PushTokenModule {
    @Binds
    abstract fun bindPushTokenManager(
            pushTokenManager: PushTokenManager
    ): IPushTokenManager
}
