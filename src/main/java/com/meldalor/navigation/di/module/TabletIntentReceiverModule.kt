/*
 * Dagger module that builds the intent pipeline for the TabletActivity. It creates an
 * IntentHandler bound to that activity, the router and the session, profile and verification
 * watchers, plus an IntentReceiver wrapping it. The wiring matches IntentReceiverModule except for
 * the activity type, so the handler acts on the tablet activity. Both methods are unscoped, so
 * each injection creates fresh objects.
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
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.util.ProcessStateFetcher
import com.meldalor.sdk.FonProvider
import com.meldalor.tablet.ui.view.activity.TabletActivity
import com.meldalor.tsupis.RemoteIdentProcessHandle

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class TabletIntentReceiverModule {

    /**
     * The parameters are listed in a different order than in IntentReceiverModule. Dagger resolves
     * them by type and qualifier, so their order here does not matter.
     */
    @Provides
    fun provideIntentHandler(
            deviceInfoModule: DeviceInfoModule,
            provider: FonProvider,
            activity: TabletActivity,
            appFeatures: AppFeatures,
            @Named("activity_scopes_provider")
            scopesProvider: IScopesProvider,
            disciplineAliasRepository: IDisciplineAliasRepository,
            schedulersProvider: ISchedulerProvider,
            router: IRouter,
            sessionWatcher: ISessionController.Watcher,
            profileWatcher: IProfileController.Watcher,
            verificationWatcher: IVerificationController.Watcher,
            @Named("IS_TABLET")
            isTablet: Boolean
    ): IIntentHandler {
        // This call is positional and must keep IntentHandler's parameter order. isTablet comes
        // from the named IS_TABLET binding, not from the activity type.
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
                ProcessStateFetcher(
                        RemoteIdentProcessHandle(provider)
                ),
                isTablet
        )
    }

    /**
     * The receiver wraps whichever handler provideIntentHandler built for this graph.
     */
    @Provides
    fun provideIntentReceiver(intentHandler: IIntentHandler): IIntentReceiver {
        return IntentReceiver(intentHandler)
    }
}
