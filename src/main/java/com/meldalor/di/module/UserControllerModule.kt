/*
 * Supplies the one IUserController for its Dagger component, scoped as a singleton so every
 * injection point shares the same UserController. The controller is built from the SDK auth,
 * subscription and process-state handles, the history manager, analytics and the PIN code
 * provider.
 */
package com.meldalor.di.module

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.controller.impl.UserController
import com.meldalor.data.provider.contract.IPinCodeProvider
import com.meldalor.sdk.AuthHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.HistoryManager
import com.meldalor.sdk.ProcessStateHandle
import com.meldalor.sdk.SubscriptionHandle

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UserControllerModule {

    @Provides
    @Singleton
    fun provideUser(
            authHandle: AuthHandle,
            subscriptionHandle: SubscriptionHandle,
            provider: FonProvider,
            historyManager: HistoryManager,
            analyticController: IAnalyticController,
            processStateHandle: ProcessStateHandle,
            pinCodeProvider: IPinCodeProvider
    ) : IUserController = UserController(
            authHandle,
            subscriptionHandle,
            provider.local(),
            historyManager, analyticController,
            processStateHandle,
            pinCodeProvider
    )

}
