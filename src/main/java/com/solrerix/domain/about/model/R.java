package com.solrerix.domain.about.model;

public final class R {
  private R() {
  }
}
