/*
 * Completes the owner's emitter with the held response, then, depending on the flag, reports
 * either an extra auth step or an expired session through sessionProxy.
 */
package com.meldalor.core.network.api.network

private class AuthStepCallback<T : Any>(
	private val owner: BaseDataSource.UrlExhaustingSingleEmitter<T>,
	private val response: T,
	private val source: BaseDataSource
) : (Boolean) -> Unit {

	override fun invoke(isExtraStepRequired: Boolean) {
		owner.emitter.onSuccess(response)
		if (isExtraStepRequired) {
			source.sessionProxy.sessionExpiredCallback.onExtraAuthStepRequired()
		} else {
			source.sessionProxy.sessionExpiredCallback.onSessionExpired()
		}
	}

}
