/*
 * Logging contract with one method per severity plus a level setter. Each method takes a tag, an
 * optional throwable and a lazy message supplier, so an implementation can skip building the
 * string when its level filters the call out.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.LogLevel;

public interface Logger2 {
  void setLevel(LogLevel level);

  void logTrace(@NotNull String tag, @Nullable Throwable t, @NotNull Function0<String> lazyMessage);

  void logVerbose(@NotNull String tag, @Nullable Throwable t, @NotNull Function0<String> lazyMessage);

  void logDebug(@NotNull String tag, @Nullable Throwable t, @NotNull Function0<String> lazyMessage);

  void logInfo(@NotNull String tag, @Nullable Throwable t, @NotNull Function0<String> lazyMessage);

  void logWarning(@NotNull String tag, @Nullable Throwable t, @NotNull Function0<String> lazyMessage);

  void logError(@NotNull String tag, @Nullable Throwable t, @NotNull Function0<String> lazyMessage);
}
