/*
 * Creates EventEntryRegistrationManager instances from an Application provider. create() wraps the
 * provider in a factory, and each get() resolves the Application and passes it to newInstance, the
 * one place here that calls the constructor.
 */
package com.meldalor.core.commons.domain.manager;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventEntryRegistrationManager_Factory implements Factory<EventEntryRegistrationManager> {
  private final Provider<Application> applicationProvider;

  public EventEntryRegistrationManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EventEntryRegistrationManager get() {
    return newInstance(applicationProvider.get());
  }

  public static EventEntryRegistrationManager_Factory create(
      Provider<Application> applicationProvider) {
    return new EventEntryRegistrationManager_Factory(applicationProvider);
  }

  /**
   * Static, so code that already holds an Application can build the manager without going through
   * a provider.
   */
  public static EventEntryRegistrationManager newInstance(Application application) {
    return new EventEntryRegistrationManager(application);
  }
}
