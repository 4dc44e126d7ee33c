package com.solrerix.domain.core.security.model;

public final class R {
  private R() {
  }
}
