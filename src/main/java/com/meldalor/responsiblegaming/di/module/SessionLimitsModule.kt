/*
 * Supplies the session limits view model to SessionLimitsFragment. It is built from the fragment's
 * named scopes provider, a scheduler provider, the client handle, the consumer, updater and
 * watcher sides of the restrictions controller, and a date format factory.
 */
package com.meldalor.responsiblegaming.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.responsiblegaming.ui.view.SessionLimitsFragment
import com.meldalor.responsiblegaming.ui.viewmodel.ISessionLimitsViewModel
import com.meldalor.responsiblegaming.ui.viewmodel.SessionLimitsViewModel
import com.meldalor.restriction.domain.controller.IRestrictionsController
import com.meldalor.sdk.ClientHandle
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SessionLimitsModule {
    /**
     * This method is not scoped, so it runs on each injection, but ViewModelProviders keeps the
     * view model's identity stable.
     */
    @Provides
    fun provideSessionLimitsViewModel(
            fragment: SessionLimitsFragment,
            @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
            schedulersProvider: ISchedulerProvider,
            clientHandle: ClientHandle,
            restrictionsConsumer: IRestrictionsController.Consumer,
            restrictionsUpdater: IRestrictionsController.Updater,
            restrictionsWatcher: IRestrictionsController.Watcher,
            dateFormatFactory: DateFormatFactory
    ): ISessionLimitsViewModel {
        // The factory lambda runs only when the fragment has no stored SessionLimitsViewModel yet;
        // otherwise the existing one is returned and this call's arguments are ignored.
        val viewModelProvider = ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(SessionLimitsViewModel::class.java) {
                    SessionLimitsViewModel(
                            scopesProvider = scopesProvider,
                            schedulerProvider = schedulersProvider,
                            restrictionsWatcher = restrictionsWatcher,
                            restrictionsConsumer = restrictionsConsumer,
                            restrictionsUpdater = restrictionsUpdater,
                            clientHandle = clientHandle,
                            dateFormatFactory = dateFormatFactory
                    )
                })
        )
        // Keyed by SessionLimitsViewModel's class, the same class registered with the Provider,
        // and returned as ISessionLimitsViewModel.
        return viewModelProvider.get(SessionLimitsViewModel::class.java)
    }
}
