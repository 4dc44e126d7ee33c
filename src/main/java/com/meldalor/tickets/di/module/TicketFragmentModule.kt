/*
 * Provides the single-ticket view model for TicketFragment. The provider is PerFragment-scoped, so
 * within one subcomponent the lookup runs once and its result is reused. Across fragment
 * recreation, the fragment's ViewModelStore hands back the existing TicketViewModel. On first
 * creation the factory builds it from the fragment's payload, the fragment scopes provider, the
 * schedulers, the session watcher, the profile controller's watcher, the general support handle, a
 * date format factory, the application and the application's cache directory path.
 */
package com.meldalor.tickets.di.module

import android.app.Application

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.tickets.ui.view.TicketFragment
import com.meldalor.tickets.ui.viewmodel.ITicketViewModel
import com.meldalor.tickets.ui.viewmodel.TicketViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class TicketFragmentModule {

    @Provides
    @PerFragment
    fun provideViewModel(fragment: TicketFragment,
                         @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
                         schedulersProvider: ISchedulerProvider,
                         sessionWatcher: ISessionController.Watcher,
                         profileController: IProfileController,
                         @Named("general") generalSupportHandle: CustomerSupportHandle,
                         dateFormatFactory: DateFormatFactory,
                         application: Application): ITicketViewModel {

        // The factory lambda reads fragment.payload only when no view model is stored yet, so the
        // payload seen at first creation is the one the view model keeps.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(TicketViewModel::class.java) {
                // The cache directory is passed as an absolute path string alongside the
                // application itself, and only the profile controller's watcher is handed over,
                // not the controller.
                TicketViewModel(
                    scopesProvider,
                    schedulersProvider,
                    fragment.payload,
                    sessionWatcher,
                    profileController.watcher,
                    generalSupportHandle,
                    application.cacheDir.absolutePath,
                    dateFormatFactory,
                    application
                )
            })
        ).get(TicketViewModel::class.java)
    }
}
