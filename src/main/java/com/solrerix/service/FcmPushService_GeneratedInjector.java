/*
 * Declares the hook through which a component injects an FcmPushService.
 */
package com.solrerix.service;

public interface FcmPushService_GeneratedInjector {
  void injectFcmPushService(FcmPushService fcmPushService);
}
