/*
 * Dagger module that builds the phone-layout intent pipeline. It creates an IntentHandler wired to
 * the NavigatorActivity, the router and the session, profile and verification watchers, plus an
 * IntentReceiver that forwards intents to it. provideIntentReceiver takes the IIntentHandler
 * binding from provideIntentHandler, so every receiver wraps a handler built here. Neither method
 * is scoped, so each injection of either type creates new instances.
 */
package com.meldalor.navigation.di.module

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.line.domain.repository.IDisciplineAliasRepository
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.domain.IIntentHandler
import com.meldalor.navigation.domain.IIntentReceiver
import com.meldalor.navigation.domain.IntentHandler
import com.meldalor.navigation.domain.IntentReceiver
import com.meldalor.navigator.ui.view.NavigatorActivity
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.util.ProcessStateFetcher
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.RemoteIdentProcessHandle

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class IntentReceiverModule {

    /**
     * Dagger supplies every argument from the activity's graph, including the named IS_TABLET
     * flag. That flag is passed through unchanged as the last constructor argument.
     */
    @Provides
    fun provideIntentHandler(
            deviceInfoModule: DeviceInfoModule,
            provider: FonProvider,
            activity: NavigatorActivity,
            appFeatures: AppFeatures,
            @Named("activity_scopes_provider")
            scopesProvider: IScopesProvider,
            disciplineAliasRepository: IDisciplineAliasRepository,
            schedulersProvider: ISchedulerProvider,
            sessionWatcher: ISessionController.Watcher,
            profileWatcher: IProfileController.Watcher,
            verificationWatcher: IVerificationController.Watcher,
            router: IRouter,
            @Named("IS_TABLET")
            isTablet: Boolean
    ): IIntentHandler {
        // The constructor call is positional, so it must follow IntentHandler's parameter order,
        // not the parameter order above. The ProcessStateFetcher and its RemoteIdentProcessHandle
        // are built here around the injected FonProvider rather than injected themselves, so each
        // handler gets its own.
        return IntentHandler(
                appFeatures,
                deviceInfoModule,
                schedulersProvider,
                disciplineAliasRepository,
                activity,
                router,
                sessionWatcher,
                profileWatcher,
                verificationWatcher,
                ProcessStateFetcher(RemoteIdentProcessHandle(provider)),
                isTablet
        )
    }

    /**
     * Binds IIntentReceiver to an IntentReceiver around the handler above. The activity must still
     * call bindToActivity before the receiver handles the launch intent or registers for
     * broadcasts.
     */
    @Provides
    fun provideIntentReceiver(intentHandler: IIntentHandler): IIntentReceiver {
        return IntentReceiver(intentHandler)
    }
}
