package com.solrerix.domain.loyalty.model;

public final class R {
  private R() {
  }
}
