/*
 * Creates the chat view model by feeding ChatFragmentModule.provideViewModel the ChatFragment, an
 * IChatSession and four RxJava schedulers. All six providers are resolved in parameter order on
 * every get(). A null view model is rejected with a NullPointerException. create() only wraps the
 * constructor. proxyProvideViewModel applies the same call and check to values that are already
 * resolved.
 */
package com.meldalor.di.module;

import com.meldalor.service.zendeskchat.contract.IChatSession;
import com.meldalor.ui.view.fragment.ChatFragment;
import com.meldalor.ui.viewmodel.contract.IChatViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChatFragmentModule_ProvideViewModelFactory implements Factory<IChatViewModel> {
  private final ChatFragmentModule module;

  private final Provider<ChatFragment> fragmentProvider;

  /**
   * Chat session provider, resolved second, right after the fragment.
   */
  private final Provider<IChatSession> chatSessionProvider;

  /**
   * The scheduler providers are told apart only by position; ui, io, computation and new must stay
   * in this order in the constructor, in create() and in the module call.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public ChatFragmentModule_ProvideViewModelFactory(ChatFragmentModule module,
      Provider<ChatFragment> fragmentProvider, Provider<IChatSession> chatSessionProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.chatSessionProvider = chatSessionProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Nothing is cached: each get() resolves the fragment, the session and the schedulers again and
   * invokes the module again.
   */
  @Override
  public IChatViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(fragmentProvider.get(), chatSessionProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper with the constructor's argument order; it queries no provider.
   */
  public static ChatFragmentModule_ProvideViewModelFactory create(ChatFragmentModule module,
      Provider<ChatFragment> fragmentProvider, Provider<IChatSession> chatSessionProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new ChatFragmentModule_ProvideViewModelFactory(module, fragmentProvider, chatSessionProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Uses the given values as they are; the caller must keep the scheduler order, and a null result
   * still throws.
   */
  public static IChatViewModel proxyProvideViewModel(ChatFragmentModule instance,
      ChatFragment fragment, IChatSession chatSession, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, chatSession, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
