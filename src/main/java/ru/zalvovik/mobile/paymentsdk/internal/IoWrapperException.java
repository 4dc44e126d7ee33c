/*
 * IOException subtype that carries a message and an optional wrapped cause.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IoWrapperException extends IOException {

  public IoWrapperException(@NotNull String message, @Nullable Throwable t) {
    super(message, t);
  }
}
