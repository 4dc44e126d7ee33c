package com.arkivanov.mvikotlin.utils.internal;

public final class R {

  private R() {}
}
