/*
 * Exposes a coroutine dispatcher, a logger network repository and a logger for shared use.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlinx.coroutines.CoroutineDispatcher;

public interface AppDependencies {
  CoroutineDispatcher getDispatcher();
  LoggerNetworkRepository getStorage();
  Logger2 getLogger();
}
