/*
 * Turns the restrictions and session values from each session update into typed bet, deposit and
 * withdrawal restriction streams. Consumer pushes incoming data into relays, Watcher derives
 * observables from those relays, and Updater sends the session duration and self-exclusion
 * requests to the SDK handles. The inner classes share the outer raw-restrictions relay and
 * Watcher's two relays. Until Consumer is first called, the relays hold an empty list and None.
 */
package com.meldalor.restriction.domain.controller

import com.meldalor.DebugConfig
import com.meldalor.data.dto.Restriction
import com.meldalor.sdk.ClientHandle
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.SettingsHandle
import com.meldalor.sdk.auth.response.AuthInfo
import com.meldalor.sdk.client.SelfExclusionPeriodDTO
import com.meldalor.sdk.client.response.SetSelfExclusionResponse
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class RestrictionsController(
    private val clientHandle: ClientHandle,
    private val settingsHandle: SettingsHandle
) : IRestrictionsController {


    /**
     * Starts with an empty list, so the derived streams have an actual-restrictions value before
     * any session arrives.
     */
    private val _rxAllRawRestrictions = BehaviorRelay.createDefault<List<AuthInfo.UserRestriction>>(emptyList())

    override val watcher = Watcher()

    override val updater = Updater()

    override val consumer = Consumer()

    /**
     * combineLatest emits only after the debug toggle, test list and actual list have each emitted
     * at least once. It then re-emits whenever any of them changes. The given closure decides
     * which list goes out.
     */
    private fun createRestrictionsObservable(
        testRestrictionsObservable: Observable<List<Restriction>>,
        actualRestrictionsObservable: Observable<List<Restriction>>
    ): Observable<List<Restriction>> = Observable.combineLatest(
        DebugConfig.testRestrictionsEnabled,
        testRestrictionsObservable,
        actualRestrictionsObservable,
        RestrictionsControllerCreateRestrictionsObservableClosure
    )

    inner class Watcher : IRestrictionsController.Watcher {
        override val rxSessionDurationMillis: BehaviorRelay<Optional<Long>> = BehaviorRelay.createDefault(None)
        override val rxAttributes: BehaviorRelay<Optional<SessionInfo.Attributes>> =
            BehaviorRelay.createDefault(None)

        // With the test flag on, the test branch emits a single Bet with zero limits. Its reason
        // is VERIFICATION or MANUAL, depending on the debug flag. The actual branch keeps entries
        // of kind "bet" and divides each limit value by 100, so a value of 5000 gives a BigDecimal
        // of 50. Null limits stay null.
        override val rxBetRestrictions: Observable<List<Restriction>> = createRestrictionsObservable(
            testRestrictionsObservable = DebugConfig.TestRestrictions.betRestrictions.map { betRestriction ->
                if (betRestriction) listOf(
                    Restriction.Bet(
                        when (DebugConfig.testRestrictionsAreVerification) {
                            true -> Restriction.Reason.VERIFICATION
                            false -> Restriction.Reason.MANUAL
                        },
                        BigDecimal.valueOf(0),
                        BigDecimal.valueOf(0)
                    )
                ) else emptyList()
            },
            actualRestrictionsObservable = _rxAllRawRestrictions
                .distinctUntilChanged()
                .map { list ->
                    list.filter { it.kind == "bet" }.map { raw ->
                        Restriction.Bet.fromReasonString(
                            reason = raw.reason,
                            oneTimeLimit = raw.oneTimeLimit?.value?.let { BigDecimal((it / 100).toString()) },
                            totalLimit = raw.totalLimit?.value?.let { BigDecimal((it / 100).toString()) }
                        ) as Restriction
                    }
                }
        )


        // Mirrors the bet stream for entries of kind "deposit". The lambda parameter is named
        // betRestriction, but it receives the deposit test flag.
        override val rxDepositRestrictions: Observable<List<Restriction>> = createRestrictionsObservable(
            testRestrictionsObservable = DebugConfig.TestRestrictions.depositlRestrictions.map { betRestriction ->
                if (betRestriction) listOf(
                    Restriction.Deposit(
                        when (DebugConfig.testRestrictionsAreVerification) {
                            true -> Restriction.Reason.VERIFICATION
                            false -> Restriction.Reason.MANUAL
                        },
                        BigDecimal.valueOf(0),
                        BigDecimal.valueOf(0)
                    )
                ) else emptyList()
            },
            actualRestrictionsObservable = _rxAllRawRestrictions
                .distinctUntilChanged()
                .map { list ->
                    list.filter { it.kind == "deposit" }.map { raw ->
                        Restriction.Deposit.fromReasonString(
                            reason = raw.reason,
                            oneTimeLimit = raw.oneTimeLimit?.value?.let { BigDecimal((it / 100).toString()) },
                            totalLimit = raw.totalLimit?.value?.let { BigDecimal((it / 100).toString()) }
                        ) as Restriction
                    }
                }
        )

        // The test branch works as for bets. The actual branch is mapped by a named closure
        // instead of an inline filter.
        override val rxWithdrawalRestrictions: Observable<List<Restriction>> = createRestrictionsObservable(
            testRestrictionsObservable = DebugConfig.TestRestrictions.withdrawalRestrictions.map { betRestriction ->
                if (betRestriction) listOf(
                    Restriction.Withdrawal(
                        when (DebugConfig.testRestrictionsAreVerification) {
                            true -> Restriction.Reason.VERIFICATION
                            false -> Restriction.Reason.MANUAL
                        },
                        BigDecimal.valueOf(0),
                        BigDecimal.valueOf(0)
                    )
                ) else emptyList()
            },
            actualRestrictionsObservable = _rxAllRawRestrictions
                .distinctUntilChanged()
                .map(RestrictionsControllerWatcherRxWithdrawalRestrictionsClosure2)
        )




        // Concatenates in the order bet, deposit, withdrawal. It emits nothing until all three
        // streams have produced a value.
        override val rxAllRestrictions: Observable<List<Restriction>> = Observable.combineLatest(
            rxBetRestrictions,
            rxDepositRestrictions,
            rxWithdrawalRestrictions
        ) { betRestricted, depositRestricted, withdrawalRestricted ->
            betRestricted + depositRestricted + withdrawalRestricted
        }

        // None unwraps to null, so this returns null both before any duration is accepted and
        // after a non-positive one.
        override  val sessionDurationMillis: Long?
            get() = rxSessionDurationMillis.value?.toNullable()


    }

    inner class Updater : IRestrictionsController.Updater {
        /**
         * Sends whatever duration Watcher holds, which may be null. ignoreElement drops the
         * response and keeps only completion or error.
         */
        override fun syncSessionDuration() = settingsHandle.updateSessionLifetime(watcher.sessionDurationMillis)
            .ignoreElement()


        override fun setSelfExclusion(period: SelfExclusionPeriodDTO): Single<SetSelfExclusionResponse> {
            return clientHandle.setSelfExclusion(period)
        }
    }


    inner class Consumer : IRestrictionsController.Consumer {
        override fun acceptSessionInfo(sessionInfo: SessionInfo) {
            // Restrictions are published before attributes, so an rxAttributes subscriber sees the
            // restriction relay already updated. A missing restriction list becomes an empty list.
            _rxAllRawRestrictions.accept(sessionInfo?.restrictions ?: emptyList())
            watcher.rxAttributes.accept(sessionInfo?.attributes.toOptional())
        }


        /**
         * The value is clamped before storage, so rxSessionDurationMillis never holds more than
         * the maximum or a value of zero or less.
         */
        override fun acceptSessionDurationMillis(sessionDurationMillis: Long?) =
            watcher.rxSessionDurationMillis.accept(
                adjustSessionDuration(sessionDurationMillis).toOptional()
            )

        /**
         * A value over the maximum is capped: 90,000,000 ms (25 h) becomes 86,340,000. Zero or
         * negative values map to null, and null stays null.
         */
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
        /**
         * 82,800,000 + 3,540,000 = 86,340,000 ms, one minute short of a full day.
         */
        val MAX_SESSION_LIFETIME_MILLIS = TimeUnit.HOURS.toMillis(23) + TimeUnit.MINUTES.toMillis(59)
    }
}
