package ru.zalvovik.mobile.paymentsdk.internal;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps a throwable as an IOException so it can travel through code that only expects I/O errors,
 * keeping the cause.
 */
public final class IoWrapperException extends IOException {

  public IoWrapperException(@NotNull String message, @NotNull Throwable t) {
    super(message, t);
  }
}
