package com.meldalor.core.commons.async

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import java.util.concurrent.TimeUnit

/**
 * - По дефолту таймер автоматически продолжает работу через заданный интервал после каждого таймаута.
 * - При вызове emitNow(resetTimer = false) сигнал о срабатывании посылается лишь один раз наружу, но
 * на продолжительность работы самого таймера это не влияет.
 * - Он сбрасывается лишь при вызове emitNow(resetTimer = true), что приводит к эмиту в наружу и ресету
 * таймера на заданный интервал.
 */
class RxResettableTimer<P>(
    intervalMillis: Long,
    /** Эмиттинг фейкового тика при первой подписке. */
    private val emitOnSubscribe: Boolean = false
) {
    /**
     * A relay never terminates, so a failed emit cannot end the timer streams.
     */
    private val rxSignal: Relay<Signal<P>> = PublishRelay.create()
    private val rxInterval: Observable<Long> = Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)

    // Обычное течение времени, производящее события из двух потоков
    @CheckReturnValue
    private fun createNormalStream(): Observable<Event<P>> {
        // Each subscription starts its own interval, so the timer restarts from zero whenever the
        // normal stream is resubscribed.
        val timerEvents = rxInterval.map { Event.NormalTick<P>(isTickOnSubscribe = false) }

        val emitOnlyEvents = rxSignal
            .filter { it is Signal.EmitOnly }
            .map { Event.InterruptedTick(withTimerReset = false, payload = it.payload) }

        return Observable.merge<Event<P>>(timerEvents, emitOnlyEvents)
    }

    @CheckReturnValue
    fun createStream(): Observable<Event<P>> {
        // Shared by every repetition of this stream; it holds the payload of the latest reset and
        // is read right after takeUntil ends the stream.
        var currSignal: Signal.EmitAndResetTimer<P>? = null

        // When a reset signal arrives, takeUntil ends the normal stream, fromCallable emits the
        // reset tick, and repeat resubscribes, which restarts the interval.
        val stream = Observable.concat(
            createNormalStream()
                .takeUntil(
                    rxSignal
                        .ofType(Signal.EmitAndResetTimer::class.java)
                        .doOnNext {
                            // The cast is safe because the relay only carries signals for the same
                            // P.
                            @Suppress("UNCHECKED_CAST")
                            currSignal = it as Signal.EmitAndResetTimer<P>
                        }),
            Observable.fromCallable {
                // Сначала событие о том, что прервали заданую последовательность.
                // При этом возвращаем последовательности ту нагрузку, которая пришла
                // с запросом сброса. Это нужно для того, чтобы выполнить связанное с обновлением
                // таймера действие в соответствии с компонентом нагрузки.
                return@fromCallable Event.InterruptedTick(withTimerReset = true, payload = currSignal?.payload)
            }
        ).repeat()

        return if (emitOnSubscribe) {
            // Emitted only once per subscription, before repeat starts, not after each reset.
            stream.startWith(Event.NormalTick(isTickOnSubscribe = true))
        } else {
            stream
        }
    }

    /**
     * Эмитит полученный payload в слушателя. При resetTimer = true дополнительно прерывает текущую
     * последовательность и обнуляет таймер.
     *
     * @param resetTimer Флаг, что делать - просто досрочно нотифицировать слушателя либо досрочно нотифицировать
     * слушателя и обнулить таймер. Если тут прийдет true, то неважно сколько шагов прошло - прервать
     * его и обнулить таймер.
     */
    fun emitNow(resetTimer: Boolean, payload: P? = null) {
        // With no current subscriber the signal is dropped, because PublishRelay keeps no history.
        rxSignal.accept(
            when (resetTimer) {
                true -> Signal.EmitAndResetTimer(payload)
                false -> Signal.EmitOnly(payload)
            }
        )
    }

    /**
     * Event, которые транслирует изнутри тайму, что и нужно, чтобы обрабатывать все в одном потоке
     * eventStream, а не подписываться еще отдельно на интервалы.
     * @param isTickOnSubscribe Стоит ли этот флаг, означает то, что мы не получили событие по таймеру, а получили
     * его того, что сразу же при подписки был кинут немедленный Emit для срабоатывания логики единичного fetch.
     */
    sealed class Event<P> {
        /**
         * isTickOnSubscribe is true only for the one startWith tick.
         */
        class NormalTick<P>(val isTickOnSubscribe: Boolean) : Event<P>()
        /**
         * For an emit-only tick the timer keeps running; for a reset tick the interval restarts
         * afterwards.
         */
        class InterruptedTick<P>(val withTimerReset: Boolean, val payload: P?) : Event<P>()
    }

    // Транслирует события, которые прилетает извне и позволяют слушателям взаимодействовать с самим тайму.
    private sealed class Signal<P>(val payload: P?) {
        class EmitOnly<P>(payload: P?) : Signal<P>(payload)
        class EmitAndResetTimer<P>(payload: P?) : Signal<P>(payload)
    }
}
