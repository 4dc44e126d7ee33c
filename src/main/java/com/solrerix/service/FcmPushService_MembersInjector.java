/*
 * Sets the two injectable fields of an FcmPushService: its PushNotificationListener and its
 * IPushTokenManager. A Provider for each is stored at construction. injectMembers resolves both
 * Providers and assigns the results through two public static setters, which can also be called on
 * their own.
 */
package com.solrerix.service;

import com.meldalor.core.push.api.IPushTokenManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FcmPushService_MembersInjector implements MembersInjector<FcmPushService> {
  private final Provider<PushNotificationListener> pushNotificationListenerProvider;

  private final Provider<IPushTokenManager> pushTokenManagerProvider;

  public FcmPushService_MembersInjector(
      Provider<PushNotificationListener> pushNotificationListenerProvider,
      Provider<IPushTokenManager> pushTokenManagerProvider) {
    this.pushNotificationListenerProvider = pushNotificationListenerProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  public static MembersInjector<FcmPushService> create(
      Provider<PushNotificationListener> pushNotificationListenerProvider,
      Provider<IPushTokenManager> pushTokenManagerProvider) {
    return new FcmPushService_MembersInjector(pushNotificationListenerProvider, pushTokenManagerProvider);
  }

  @Override
  public void injectMembers(FcmPushService instance) {
    // Each get() runs on every injection, and the listener is assigned before the token manager.
    injectPushNotificationListener(instance, pushNotificationListenerProvider.get());
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
  }

  /**
   * Direct write to pushNotificationListener, so that field cannot be private. The annotation
   * records the target field.
   */
  @InjectedFieldSignature("com.solrerix.service.FcmPushService.pushNotificationListener")
  public static void injectPushNotificationListener(FcmPushService instance,
      PushNotificationListener pushNotificationListener) {
    instance.pushNotificationListener = pushNotificationListener;
  }

  /**
   * Same pattern for pushTokenManager: a static setter that callers can use on their own to
   * replace the value.
   */
  @InjectedFieldSignature("com.solrerix.service.FcmPushService.pushTokenManager")
  public static void injectPushTokenManager(FcmPushService instance,
      IPushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }
}
