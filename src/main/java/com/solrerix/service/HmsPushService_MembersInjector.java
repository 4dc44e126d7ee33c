/*
 * Sets the two injectable fields of an HmsPushService: its PushNotificationListener and its
 * IPushTokenManager. The constructor keeps a Provider for each. injectMembers fetches one value
 * from each and passes it to the matching public static setter. The shape matches
 * FcmPushService_MembersInjector, only for a different service type.
 */
package com.solrerix.service;

import com.meldalor.core.push.api.IPushTokenManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HmsPushService_MembersInjector implements MembersInjector<HmsPushService> {
  private final Provider<PushNotificationListener> pushNotificationListenerProvider;

  private final Provider<IPushTokenManager> pushTokenManagerProvider;

  public HmsPushService_MembersInjector(
      Provider<PushNotificationListener> pushNotificationListenerProvider,
      Provider<IPushTokenManager> pushTokenManagerProvider) {
    this.pushNotificationListenerProvider = pushNotificationListenerProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  public static MembersInjector<HmsPushService> create(
      Provider<PushNotificationListener> pushNotificationListenerProvider,
      Provider<IPushTokenManager> pushTokenManagerProvider) {
    return new HmsPushService_MembersInjector(pushNotificationListenerProvider, pushTokenManagerProvider);
  }

  @Override
  public void injectMembers(HmsPushService instance) {
    // One get() per Provider per call. The listener field is filled before the token manager.
    injectPushNotificationListener(instance, pushNotificationListenerProvider.get());
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
  }

  /**
   * Assigns pushNotificationListener in place, which requires the field to be non-private.
   */
  @InjectedFieldSignature("com.solrerix.service.HmsPushService.pushNotificationListener")
  public static void injectPushNotificationListener(HmsPushService instance,
      PushNotificationListener pushNotificationListener) {
    instance.pushNotificationListener = pushNotificationListener;
  }

  /**
   * Assigns pushTokenManager in place. The annotation names the field that is written.
   */
  @InjectedFieldSignature("com.solrerix.service.HmsPushService.pushTokenManager")
  public static void injectPushTokenManager(HmsPushService instance,
      IPushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }
}
