package com.solrerix.domain.core.config.model;

public final class R {
  private R() {
  }
}
