/*
 * Supplies the support container's view model and declares the chat and tickets child
 * subcomponents so that their builders can be injected.
 */
package com.meldalor.chat.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.chat.di.component.chat.ChatFragmentComponent
import com.meldalor.chat.di.component.supportticket.SupportTicketsFragmentComponent
import com.meldalor.chat.ui.view.SupportContainerFragment
import com.meldalor.chat.ui.viewmodel.ISupportContainerViewModel
import com.meldalor.chat.ui.viewmodel.SupportContainerViewModel
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Listing the subcomponents here makes their builders bindable, which
 * SupportContainerFragmentBinder relies on.
 */
@Module(
    subcomponents = [
        ChatFragmentComponent::class,
        SupportTicketsFragmentComponent::class
    ]
)
class SupportContainerFragmentModule {

    /**
     * Returns the view model held in the fragment's ViewModelStore. The factory lambda builds a
     * new one only when none is stored, for example on first attach but not after a configuration
     * change.
     */
    @PerFragment
    @Provides
    fun provideViewModule(
        fragment: SupportContainerFragment,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        sessionController: ISessionController
    ): ISupportContainerViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(SupportContainerViewModel::class.java) {
                    // fragment.payload is read when the view model is constructed, so a retained
                    // view model keeps the payload from its first creation.
                    SupportContainerViewModel(
                        scopesProvider,
                        schedulerProvider,
                        sessionController.watcher,
                        fragment.payload
                    )
                }
            )
        ).get(SupportContainerViewModel::class.java)
}
