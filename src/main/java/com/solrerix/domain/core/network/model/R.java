package com.solrerix.domain.core.network.model;

public final class R {
  private R() {
  }
}
