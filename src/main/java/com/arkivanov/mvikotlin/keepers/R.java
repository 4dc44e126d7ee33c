package com.arkivanov.mvikotlin.keepers;

public final class R {

  private R() {}
}
