package com.meldalor.core.async

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import java.util.concurrent.TimeUnit

/**
 * A timer allowing to manually reset periodic interval.
 *
 * Normally is emits a notification of [Event.NormalTick], which signals about normal periodic
 * timer event.
 *
 * At any moment [emitNow] can be called to emit the requested event immediately and
 * optionally reset the periodic timer.
 * Emitted event will be of [Event.InterruptedTick] type with indication of whether the timer has
 * been reset*/
class RxResettableTimer(
    intervalMillis: Long,
    private val emitOnSubscribe: Boolean = false
) {
    /**
     * Timer tick event.
     * [InterruptedTick.withTimerReset] specifies whether the timer has been reset after this event.*/
    sealed class Event {
        /** [isTickOnSubscribe] specifies whether the tick has been emitted at the moment of
         * [createStream] subscription*/
        class NormalTick(val isTickOnSubscribe: Boolean) : Event()
        class InterruptedTick(val withTimerReset: Boolean) : Event()
    }

    /**
     * Specifies how the current timer tick should be interrupted
     * Emitted as a parameter of [emitNow]*/
    private sealed class Signal {
        object EmitOnly : Signal()
        object EmitAndResetTimer : Signal()
    }

    /**
     * PublishRelay keeps no value, so an emitNow call made while no stream is subscribed is
     * dropped and never reaches a later subscriber.
     */
    private val rxSignal: Relay<Signal> = PublishRelay.create()
    /**
     * Cold interval: every subscription starts its own countdown, so resubscribing after a reset
     * restarts the period from zero.
     */
    private val rxInterval = Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)

    /**
     * Each call builds a new stream; nothing runs until it is subscribed.
     */
    @CheckReturnValue
    private fun createNormalStream(): Observable<Event> {
        // Only EmitOnly is mapped here; EmitAndResetTimer is handled by takeUntil in createStream,
        // so each signal yields exactly one event.
        val rxTimerTicketWithoutSubscribe = Observable.merge(
            rxInterval.map { Event.NormalTick(isTickOnSubscribe = false) },
            rxSignal.ofType(Signal.EmitOnly::class.java).map { Event.InterruptedTick(withTimerReset = false) }
        )
        return if (emitOnSubscribe) {
            // The subscribe tick is prepended again on every repeat, so a reset also yields
            // NormalTick(isTickOnSubscribe = true) right after the interrupted tick.
            rxTimerTicketWithoutSubscribe.startWith(Event.NormalTick(isTickOnSubscribe = true))
        } else {
            rxTimerTicketWithoutSubscribe
        }
    }

    /**
     *  Creates a stream of timer ticks optionally emitting the current tick event on subscribe
     *  (see [emitOnSubscribe] param in constructor).
     *
     *  Normally [Event.NormalTick] notifications are emitted.
     *
     * At any moment [emitNow] can be called to emit [Event.InterruptedTick] immediately and
     * optionally reset the periodic timer. */
    @CheckReturnValue
    fun createStream(): Observable<Event> =
        Observable.concat(
            createNormalStream().takeUntil(rxSignal.ofType(Signal.EmitAndResetTimer::class.java)),
            Observable.just(Event.InterruptedTick(withTimerReset = true)),
        ).repeat()

    /**
     * Emit [Event.InterruptedTick] immediately.
     * If [resetTimer] is set to `true` the periodic interval will be reset*/
    fun emitNow(resetTimer: Boolean) {
        // Delivered synchronously to current subscribers on the calling thread.
        rxSignal.accept(if (resetTimer) Signal.EmitAndResetTimer else Signal.EmitOnly)
    }
}
