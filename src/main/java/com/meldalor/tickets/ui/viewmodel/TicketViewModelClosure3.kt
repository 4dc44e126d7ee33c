package com.meldalor.tickets.ui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object TicketViewModelClosure3 : Function<Boolean, Observable<Boolean>> {
    // Emits the given state right away, then false after one second.
    override fun apply(isClosing: Boolean): Observable<Boolean> {
        // The timer fires once, so the stream ends after the false; the initial value is emitted
        // first because of startWith.
        return Observable.timer(1, TimeUnit.SECONDS)
            .map { false }
            .startWith(isClosing)
    }
}
