/*
 * Supplies the news repository for dependency injection. It resolves a content handle and passes
 * it to the module's provideNewsRepository. Each get() resolves the handle again and asks the
 * module for a repository, rejecting null.
 */
package com.meldalor.news.di.module.news;

import com.meldalor.news.domain.repository.INewsRepository;
import com.meldalor.sdk.ContentHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsRepositoryModule_ProvideNewsRepositoryFactory implements Factory<INewsRepository> {
  private final NewsRepositoryModule module;

  private final Provider<ContentHandle> contentHandleProvider;

  public NewsRepositoryModule_ProvideNewsRepositoryFactory(NewsRepositoryModule module,
      Provider<ContentHandle> contentHandleProvider) {
    this.module = module;
    this.contentHandleProvider = contentHandleProvider;
  }

  @Override
  public INewsRepository get() {
    // The content handle is fetched at call time, not at construction, so it reflects whatever the
    // provider returns when the repository is requested.
    return proxyProvideNewsRepository(module, contentHandleProvider.get());
  }

  public static NewsRepositoryModule_ProvideNewsRepositoryFactory create(
      NewsRepositoryModule module, Provider<ContentHandle> contentHandleProvider) {
    return new NewsRepositoryModule_ProvideNewsRepositoryFactory(module, contentHandleProvider);
  }

  public static INewsRepository proxyProvideNewsRepository(NewsRepositoryModule instance,
      ContentHandle contentHandle) {
    // If provideNewsRepository returns null, a NullPointerException with this message is thrown
    // instead.
    return Preconditions.checkNotNull(instance.provideNewsRepository(contentHandle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
