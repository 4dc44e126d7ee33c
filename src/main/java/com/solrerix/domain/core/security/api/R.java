package com.solrerix.domain.core.security.api;

public final class R {
  private R() {
  }
}
