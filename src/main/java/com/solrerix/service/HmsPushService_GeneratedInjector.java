/*
 * Declares the hook through which a component injects an HmsPushService.
 */
package com.solrerix.service;

public interface HmsPushService_GeneratedInjector {
  void injectHmsPushService(HmsPushService hmsPushService);
}
