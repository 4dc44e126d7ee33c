/*
 * Observes an authentication attempt and turns its outcome into success or failure callbacks. On
 * subscribe it publishes the Single in BaseDataSource.authAttempt. Each success, error result or
 * thrown error decrements BaseDataSource.authSubscribers, and the one that brings the count to
 * zero clears authAttempt.
 */
package com.meldalor.core.network.api.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.exception.ExtraAuthStepsRequiredException
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class AuthAttemptObserver(
	private val rxAuthAttempt: Single<FallibleInstance<Unit>>,
	private val onSuccessAction: Runnable,
	private val onFailAction: (Boolean) -> Unit
) : SingleObserver<FallibleInstance<Unit>> {

	override fun onSubscribe(d: Disposable) {
		BaseDataSource.authAttempt = rxAuthAttempt
	}

	override fun onSuccess(authProcessInstance: FallibleInstance<Unit>) {
		if (authProcessInstance is FallibleInstance.Success<*>) {
			onSuccessAction.run()
			cleanup()
		} else if (authProcessInstance is FallibleInstance.Error) {
			val error = authProcessInstance.errorData.getThrowableOrNull()
			// The failure callback gets true only when the error is an
			// ExtraAuthStepsRequiredException.
			onFailAction(error is ExtraAuthStepsRequiredException)
			cleanup()
		}
	}

	override fun onError(e: Throwable) {
		onFailAction(false)
		cleanup()
	}

	private fun cleanup() {
		if (BaseDataSource.authSubscribers.decrementAndGet() == 0) BaseDataSource.authAttempt = null
	}

}
