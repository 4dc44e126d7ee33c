/*
 * Supplies an IDisciplineAliasRepository to Dagger. The constructor or create stores the module
 * and two providers. Each get() resolves a Context and a ContentHandle and hands them to the
 * module's provideDisciplineAliasRepository through the static proxy method. The factory keeps no
 * result of its own, so every get() call runs the module method again.
 */
package com.meldalor.line.di.module;

import android.content.Context;

import com.meldalor.line.domain.repository.IDisciplineAliasRepository;
import com.meldalor.sdk.ContentHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisciplineAliasRepositoryModule_ProvideDisciplineAliasRepositoryFactory
    implements Factory<IDisciplineAliasRepository> {
  /**
   * Module whose provideDisciplineAliasRepository builds the repository; it is passed to the proxy
   * as the instance, not drawn from a provider.
   */
  private final DisciplineAliasRepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ContentHandle> contentHandleProvider;

  public DisciplineAliasRepositoryModule_ProvideDisciplineAliasRepositoryFactory(
      DisciplineAliasRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<ContentHandle> contentHandleProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contentHandleProvider = contentHandleProvider;
  }

  @Override
  public IDisciplineAliasRepository get() {
    // Context is resolved before ContentHandle because Java evaluates arguments left to right; if
    // either provider throws, the module method never runs.
    return proxyProvideDisciplineAliasRepository(
        module, contextProvider.get(), contentHandleProvider.get());
  }

  public static DisciplineAliasRepositoryModule_ProvideDisciplineAliasRepositoryFactory create(
      DisciplineAliasRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<ContentHandle> contentHandleProvider) {
    return new DisciplineAliasRepositoryModule_ProvideDisciplineAliasRepositoryFactory(
        module, contextProvider, contentHandleProvider);
  }

  public static IDisciplineAliasRepository proxyProvideDisciplineAliasRepository(
      DisciplineAliasRepositoryModule instance, Context context, ContentHandle contentHandle) {
    // A null from the module method raises NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        instance.provideDisciplineAliasRepository(context, contentHandle),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
