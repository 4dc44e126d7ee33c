/*
 * Supplies the chat screen's IChatViewModel to the child-fragment graph. It asks the fragment's
 * ViewModel store for a ChatViewModel and, only when the store has none, builds one from the
 * injected scopes provider, scheduler provider, both chat use cases and the date format factory.
 */
package com.meldalor.chat.di.module.chat

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.chat.domain.usecase.IChatMessagesUC
import com.meldalor.chat.domain.usecase.IChatNewMessageUC
import com.meldalor.chat.ui.view.chat.ChatFragment
import com.meldalor.chat.ui.viewmodel.chat.ChatViewModel
import com.meldalor.chat.ui.viewmodel.chat.IChatViewModel
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ChatFragmentModule {
    @PerChildFragment
    @Provides
    fun provideViewModel(
        fragment: ChatFragment,
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        chatMessagesUC: IChatMessagesUC,
        chatNewMessageUC: IChatNewMessageUC,
        dateFormatFactory: DateFormatFactory
    ): IChatViewModel {

        // get returns the instance already kept in the fragment's store for this class, so the
        // lambda below runs only when the model is first created. A retained model keeps the
        // dependencies it was first built with, not the ones injected into later calls.
        val viewModel = ViewModelProviders.of(
            fragment, SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(ChatViewModel::class.java) {
                    ChatViewModel(
                        scopesProvider,
                        schedulerProvider,
                        chatMessagesUC,
                        chatNewMessageUC,
                        dateFormatFactory
                    )
                }
            )
        ).get(ChatViewModel::class.java)

        return viewModel
    }
}
