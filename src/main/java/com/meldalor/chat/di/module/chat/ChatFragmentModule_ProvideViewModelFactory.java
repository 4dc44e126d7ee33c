/*
 * Builds the chat screen's IChatViewModel by handing the fragment, scopes, scheduler, both chat
 * use cases and a date format factory to ChatFragmentModule.provideViewModel. Callers build the
 * factory through create with a module instance and six providers. Each get pulls one value from
 * every provider and routes them through the static proxyProvideViewModel, which callers can also
 * use directly when they already hold the values. The module's result is checked, so a null from
 * provideViewModel surfaces here as a NullPointerException rather than later in the fragment.
 */
package com.meldalor.chat.di.module.chat;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.chat.domain.usecase.IChatMessagesUC;
import com.meldalor.chat.domain.usecase.IChatNewMessageUC;
import com.meldalor.chat.ui.view.chat.ChatFragment;
import com.meldalor.chat.ui.viewmodel.chat.IChatViewModel;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatFragmentModule_ProvideViewModelFactory implements Factory<IChatViewModel> {
  /**
   * Held directly rather than behind a Provider, so every get calls provideViewModel on this same
   * module object.
   */
  private final ChatFragmentModule module;

  private final Provider<ChatFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IChatMessagesUC> chatMessagesUCProvider;

  private final Provider<IChatNewMessageUC> chatNewMessageUCProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public ChatFragmentModule_ProvideViewModelFactory(
      ChatFragmentModule module,
      Provider<ChatFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IChatMessagesUC> chatMessagesUCProvider,
      Provider<IChatNewMessageUC> chatNewMessageUCProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.chatMessagesUCProvider = chatMessagesUCProvider;
    this.chatNewMessageUCProvider = chatNewMessageUCProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public IChatViewModel get() {
    // Providers are resolved left to right in argument order on each call and nothing is cached
    // here, so whether two calls share a view model depends only on the providers and the module
    // method.
    return proxyProvideViewModel(module, fragmentProvider.get(), scopesProvider.get(), schedulerProvider.get(), chatMessagesUCProvider.get(), chatNewMessageUCProvider.get(), dateFormatFactoryProvider.get());
  }

  public static ChatFragmentModule_ProvideViewModelFactory create(
      ChatFragmentModule module,
      Provider<ChatFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IChatMessagesUC> chatMessagesUCProvider,
      Provider<IChatNewMessageUC> chatNewMessageUCProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new ChatFragmentModule_ProvideViewModelFactory(module, fragmentProvider, scopesProvider, schedulerProvider, chatMessagesUCProvider, chatNewMessageUCProvider, dateFormatFactoryProvider);
  }

  public static IChatViewModel proxyProvideViewModel(ChatFragmentModule instance,
      ChatFragment fragment, IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider, IChatMessagesUC chatMessagesUC,
      IChatNewMessageUC chatNewMessageUC, DateFormatFactory dateFormatFactory) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null; a non-null result is returned unchanged.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, scopesProvider, schedulerProvider, chatMessagesUC, chatNewMessageUC, dateFormatFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
