/*
 * Declares the loyalty network calls, each returning an RxJava Single: progresses, available
 * actions, progress and welcome view info for a promo, and running a named action command.
 */
package com.meldalor.loyalty.commons.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.loyalty.commons.network.query.AvailableActionsResponse
import com.meldalor.loyalty.commons.network.query.ExecuteActionCommandResponse
import com.meldalor.loyalty.commons.network.query.ProgressViewInfoResponse
import com.meldalor.loyalty.commons.network.query.ProgressesResponse
import com.meldalor.loyalty.commons.network.query.WelcomeViewInfoResponse

import io.reactivex.Single

interface ILoyaltyDataSource {

	fun progresses(
			includeInactive: Boolean,
			promoId: String?
	): Single<ProgressesResponse>

	/**
	 * This is the only call whose result comes wrapped in FallibleInstance; the others emit the
	 * bare response type.
	 */
	fun availableActions(
			includeWelcomeViewInfo: Boolean,
			includeProgressViewInfo: Boolean,
			promoId: String?
	): Single<FallibleInstance<AvailableActionsResponse>>

	fun progressViewInfo(promoId: String): Single<ProgressViewInfoResponse>

	fun welcomeViewInfo(promoId: String): Single<WelcomeViewInfoResponse>

	fun executeActionCommand(
			promoId: String,
			commandName: String,
			commandParams: Any?
	): Single<ExecuteActionCommandResponse>
}
