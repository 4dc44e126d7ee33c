/*
 * Turns each live-updated repository event into a delayed LIVE refresh signal; the event's
 * contents are not read.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.sdk.line.model.LineType
import com.meldalor.top.domain.repository.TopRepositoryEvent
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object TopUCInteractionCreateAutoupdatesComplatableClosure2 :
	Function<TopRepositoryEvent.LiveUpdated, Observable<LineType>> {
	override fun apply(it: TopRepositoryEvent.LiveUpdated): Observable<LineType> {
		// interval with firstOrError keeps only the first tick, so this emits once after 6 seconds
		// and then completes.
		return Observable.interval(6000L, TimeUnit.MILLISECONDS)
			.firstOrError()
			.map { LineType.LIVE }
			.toObservable()
	}
}
