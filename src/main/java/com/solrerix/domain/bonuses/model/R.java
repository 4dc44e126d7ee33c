package com.solrerix.domain.bonuses.model;

public final class R {
  private R() {
  }
}
