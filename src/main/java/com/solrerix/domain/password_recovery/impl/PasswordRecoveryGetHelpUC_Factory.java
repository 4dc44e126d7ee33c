/*
 * Provides PasswordRecoveryGetHelpUC, whose only dependency is the content repository rather than
 * the password recovery repository.
 */
package com.solrerix.domain.password_recovery.impl;

import com.solrerix.data.content.api.IContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryGetHelpUC_Factory implements Factory<PasswordRecoveryGetHelpUC> {
  private final Provider<IContentRepository> contentRepositoryProvider;

  public PasswordRecoveryGetHelpUC_Factory(
      Provider<IContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public PasswordRecoveryGetHelpUC get() {
    // Fetches the content repository from its provider and constructs a new use case on every
    // call.
    return newInstance(contentRepositoryProvider.get());
  }

  public static PasswordRecoveryGetHelpUC_Factory create(
      Provider<IContentRepository> contentRepositoryProvider) {
    // Only stores the provider, which is not called until get() runs.
    return new PasswordRecoveryGetHelpUC_Factory(contentRepositoryProvider);
  }

  public static PasswordRecoveryGetHelpUC newInstance(IContentRepository contentRepository) {
    return new PasswordRecoveryGetHelpUC(contentRepository);
  }
}
