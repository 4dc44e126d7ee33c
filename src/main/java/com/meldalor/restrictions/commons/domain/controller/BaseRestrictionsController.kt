package com.meldalor.restrictions.commons.domain.controller

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.client.api.domain.IClientController
import com.meldalor.core.client.api.domain.data.SelfExclusionPeriod
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import com.meldalor.restrictions.api.fon.domain.data.Restriction
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Keeps the restrictions and attributes of the current session and the session duration, and
 * sends timeouts, self-exclusion and the session lifetime to the server. Limits arrive in
 * hundredths of the currency unit and are published in whole units (12345 becomes 123.45).
 */
abstract class BaseRestrictionsController(
    private val clientController: IClientController,
    private val profileSettingsUpdater: IProfileSettingsController.Updater
) : IRestrictionsController {

    private val rxAllRawRestrictions = BehaviorRelay.createDefault<List<SessionInfo.Restriction>>(emptyList())
    private val rxAttributesRelay = BehaviorRelay.createDefault<Optional<SessionInfo.Attributes>>(None)
    private val rxSessionDurationRelay = BehaviorRelay.createDefault<Optional<Long>>(None)

    override val watcher: IRestrictionsController.Watcher = Watcher()

    override val updater: IRestrictionsController.Updater = Updater()

    override val consumer: IRestrictionsController.Consumer = Consumer()

    private fun rawRestrictionsOf(
        kind: SessionInfo.Restriction.Kind,
        map: (SessionInfo.Restriction.Reason, BigDecimal?, BigDecimal?) -> Restriction
    ): Observable<List<Restriction>> = rxAllRawRestrictions
        .distinctUntilChanged()
        .map { list ->
            list.filter { it.kind == kind }.map { raw ->
                map(raw.reason, raw.oneTimeLimit?.toAmount(), raw.totalLimit?.toAmount())
            }
        }

    private fun SessionInfo.CurrencyValue.toAmount(): BigDecimal = BigDecimal.valueOf(value).divide(BigDecimal(100))

    private inner class Watcher : IRestrictionsController.Watcher {
        override val sessionDurationMillis: Long?
            get() = rxSessionDurationRelay.value?.toNullable()

        override val rxBetRestrictions: Observable<List<Restriction>> =
            rawRestrictionsOf(SessionInfo.Restriction.Kind.BET, { reason, oneTime, total -> Restriction.Bet.fromReason(reason, oneTime, total) })

        override val rxDepositRestrictions: Observable<List<Restriction>> =
            rawRestrictionsOf(SessionInfo.Restriction.Kind.DEPOSIT, { reason, oneTime, total -> Restriction.Deposit.fromReason(reason, oneTime, total) })

        override val rxWithdrawalRestrictions: Observable<List<Restriction>> =
            rawRestrictionsOf(SessionInfo.Restriction.Kind.WITHDRAW, { reason, oneTime, total -> Restriction.Withdrawal.fromReason(reason, oneTime, total) })

        // Always bet, then deposit, then withdrawal.
        override val rxAllRestrictions: Observable<List<Restriction>> = Observable.combineLatest(
            rxBetRestrictions,
            rxDepositRestrictions,
            rxWithdrawalRestrictions
        ) { bet, deposit, withdrawal -> bet + deposit + withdrawal }

        override val rxAttributes: Observable<Optional<SessionInfo.Attributes>> = rxAttributesRelay

        override val rxSessionDurationMillis: Observable<Optional<Long>> = rxSessionDurationRelay
    }

    private inner class Updater : IRestrictionsController.Updater {
        override fun setTimeout(timeOutSeconds: Int?): Single<FallibleInstance<BaseResponse>> =
            clientController.setTimeout(timeOutSeconds)

        override fun setSelfExclusion(period: SelfExclusionPeriod): Single<FallibleInstance<BaseResponse>> =
            clientController.setSelfExclusion(period)

        override fun setSelfExclusion(
            period: SelfExclusionPeriod,
            reason: String,
            password: CharArray
        ): Single<FallibleInstance<BaseResponse>> = clientController.setSelfExclusion(period, reason, password)

        override fun syncSessionDuration(): Completable =
            profileSettingsUpdater.updateSessionLifetime(watcher.sessionDurationMillis).ignoreElement()
    }

    private inner class Consumer : IRestrictionsController.Consumer {
        // A null session (sign-out) clears the restrictions and attributes.
        override fun acceptSessionInfo(sessionInfo: SessionInfo?) {
            rxAllRawRestrictions.accept(sessionInfo?.restrictions ?: emptyList())
            rxAttributesRelay.accept(sessionInfo?.attributes.toOptional())
        }

        override fun acceptSessionDurationMillis(sessionDurationMillis: Long?) =
            rxSessionDurationRelay.accept(adjustSessionDuration(sessionDurationMillis).toOptional())

        // At most 23 h 59 min; zero or less means no duration.
        private fun adjustSessionDuration(sessionDurationMillis: Long?) =
            sessionDurationMillis?.let {
                when {
                    it > MAX_SESSION_LIFETIME_MILLIS -> MAX_SESSION_LIFETIME_MILLIS
                    it <= 0 -> null
                    else -> it
                }
            }
    }

    companion object {
        val MAX_SESSION_LIFETIME_MILLIS = TimeUnit.HOURS.toMillis(23) + TimeUnit.MINUTES.toMillis(59)
    }
}
