package com.solrerix.domain.analytics.model;

public final class R {
  private R() {
  }
}
