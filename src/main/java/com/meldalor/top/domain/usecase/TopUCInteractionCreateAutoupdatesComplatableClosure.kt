/*
 * Turns each line-updated repository event into a delayed UPCOMING refresh signal; the event's
 * contents are not read.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.sdk.line.model.LineType
import com.meldalor.top.domain.repository.TopRepositoryEvent
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object TopUCInteractionCreateAutoupdatesComplatableClosure :
	Function<TopRepositoryEvent.LineUpdated, Observable<LineType>> {
	override fun apply(it: TopRepositoryEvent.LineUpdated): Observable<LineType> {
		// interval with firstOrError keeps only the first tick, so this emits once after 20
		// seconds and then completes.
		return Observable.interval(20000L, TimeUnit.MILLISECONDS)
			.firstOrError()
			.map { LineType.UPCOMING }
			.toObservable()
	}
}
