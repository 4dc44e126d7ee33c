package com.solrerix.bets.impl.ui.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Повторяет запрос при возникновении ошибки, в рамках переданного ко-ва попыток и с задержкой между ними.
 *
 * @param maxAttempts количество попыток запроса ресурса (null - показывает, что нужно повторять бесконечно)
 * @param delay задержка между попытками запросов
 * @apiNote после превышения лимита попыток ошибка передаётся дальше через onError
 * */
internal class RetryWithDelayErrorMapper(
	private val maxAttempts: Int?,
	private val retryCount: Ref.IntRef,
	private val delay: Long,
	private val unit: TimeUnit
) : Function<Observable<Throwable>, ObservableSource<*>> {
	/**
	 * Each upstream error is logged, then either delayed for a resubscribe or rethrown to end the
	 * retries.
	 */
	override fun apply(observable: Observable<Throwable>): ObservableSource<*> =
		observable.flatMap { throwable: Throwable ->
			Timber.e(throwable)
			// With null the retry never stops, and retryCount is left untouched.
			if (maxAttempts != null) {
				// The counter is shared through Ref.IntRef, so a caller can reset or read it; with
				// maxAttempts 3, the third error is rethrown after two delayed retries.
				retryCount.element++
				if (retryCount.element >= maxAttempts) Observable.error<Long>(throwable)
				else Observable.timer(delay, unit)

			} else Observable.timer(delay, unit)
		}
}
