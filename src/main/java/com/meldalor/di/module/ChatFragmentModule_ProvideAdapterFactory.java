/*
 * Builds the ChatAdapter by passing the ChatFragment from its provider to
 * ChatFragmentModule.provideAdapter. The fragment is resolved only when get() runs. A null adapter
 * from the module raises a NullPointerException with the message shown.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.adapter.ChatAdapter;
import com.meldalor.ui.view.fragment.ChatFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatFragmentModule_ProvideAdapterFactory implements Factory<ChatAdapter> {
  private final ChatFragmentModule module;

  private final Provider<ChatFragment> fragmentProvider;

  public ChatFragmentModule_ProvideAdapterFactory(ChatFragmentModule module,
      Provider<ChatFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Each call fetches the fragment and calls the module again; nothing is cached here.
   */
  @Override
  public ChatAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatFragmentModule_ProvideAdapterFactory create(ChatFragmentModule module,
      Provider<ChatFragment> fragmentProvider) {
    return new ChatFragmentModule_ProvideAdapterFactory(module, fragmentProvider);
  }

  /**
   * Same module call and null check for a caller that already holds the fragment.
   */
  public static ChatAdapter proxyProvideAdapter(ChatFragmentModule instance,
      ChatFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
