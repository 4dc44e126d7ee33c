/*
 * Provides the chat screen's view model and message adapter, both built from the injected
 * ChatFragment. The view model wraps the chat session and an RxEnvironment that holds its own
 * CompositeDisposable and the four named schedulers.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.service.zendeskchat.contract.IChatSession
import com.meldalor.ui.view.adapter.ChatAdapter
import com.meldalor.ui.view.fragment.ChatFragment
import com.meldalor.ui.viewmodel.contract.IChatViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.ChatViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class ChatFragmentModule {

    @Provides
    fun provideViewModel(
            fragment: ChatFragment,
            chatSession: IChatSession,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IChatViewModel {

        // The factory runs only when the fragment's ViewModelStore has no ChatViewModel yet. The
        // CompositeDisposable created here therefore belongs to that stored view model and
        // outlives later injections.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {
            ChatViewModel(
                    RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler
                    ),
                    chatSession
            )
        }).get(ChatViewModel::class.java)
    }

    /**
     * The provider is unscoped, so each injection creates a ChatAdapter that uses the fragment's
     * baseActivity as its context.
     */
    @Provides
    fun provideAdapter(fragment: ChatFragment) =
            ChatAdapter(fragment.baseActivity)
}
