package com.meldalor.splash.api;

public final class R {
  private R() {
  }
}
