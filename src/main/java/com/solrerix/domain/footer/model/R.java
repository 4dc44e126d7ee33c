package com.solrerix.domain.footer.model;

public final class R {
  private R() {
  }
}
