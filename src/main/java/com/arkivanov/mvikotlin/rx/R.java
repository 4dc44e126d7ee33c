package com.arkivanov.mvikotlin.rx;

public final class R {

  private R() {}
}
