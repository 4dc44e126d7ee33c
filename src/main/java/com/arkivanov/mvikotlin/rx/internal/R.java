package com.arkivanov.mvikotlin.rx.internal;

public final class R {

  private R() {}
}
