package com.solrerix.data.core.security.api;

@SuppressWarnings("all")
public final class R {
  private R() {
  }
}
