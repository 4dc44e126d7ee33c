/*
 * Decides whether an onboarding should be shown, keyed by a string, and streams that decision as
 * the stored state for the key changes. Reads go through the DAO on the IO scheduler, and a
 * missing row counts as a fresh entity with zero consumptions. Each key with live subscribers has
 * one shared relay; writes made through this class push the new entity into it, so every open
 * stream for that key re-evaluates. Each emitted entity is turned into a show or hide decision by
 * checking sign-in state, app version, consumption count and a config flag.
 */
package com.meldalor.onboarding.impl.fon.domain

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.onboarding.api.domain.data.OnboardingConstraint
import com.meldalor.onboarding.api.domain.data.OnboardingConstraint.SignInConstraint.SignedInOnly
import com.meldalor.onboarding.api.domain.data.OnboardingConstraint.SignInConstraint.SignedOutOnly
import com.meldalor.onboarding.api.domain.data.OnboardingInfo
import com.meldalor.onboarding.impl.fon.domain.internal.OnboardingDao
import com.meldalor.onboarding.impl.fon.domain.internal.OnboardingEntity
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

class OnboardingController @Inject constructor(
    private val sessionWatcher: ISessionController.Watcher,
    private val onboardingDao: OnboardingDao,
    private val appMetaInfo: IAppMetaInfo,
    private val schedulerProvider: ISchedulerProvider
) : IOnboardingController {

    private val STATS_FEATURE = "stats_feature"

    /**
     * Holds one entry per key that has live streams. The entry is created on the first
     * subscription and removed when the last one ends.
     */
    private val observers = Collections.synchronizedMap(hashMapOf<String, StateObserver>())

    override fun getOnboardingInfoAsStream(
        key: String,
        constraint: OnboardingConstraint
    ): Observable<OnboardingInfo> {
        // startWith concatenates, so the stored entity is read and emitted first. Only then does
        // fromCallable register the subscriber and switch to relay updates. doFinally releases the
        // registration on dispose, error or completion.
        return Observable.fromCallable { incObserver(key) }
            .flatMap { it.relay }
            .doFinally { decObserver(key) }
            .startWith(readOnboardingEntity(key).toObservable())
            .map { it.applyConstraint(constraint) }
    }

    override fun markOnboardingAsConsumed(key: String): Completable {
        // Increments the count, for example from 2 to 3. With a max of 3, the streams for this key
        // then emit shouldShow false.
        return updateOnboarding(key) {
            it.copy(consumedCount = it.consumedCount + 1)
        }
    }

    private fun updateOnboarding(
        key: String,
        block: (OnboardingEntity) -> OnboardingEntity
    ): Completable {
        // The write runs after the mapped entity is emitted, on the IO thread the read was
        // subscribed on.
        return readOnboardingEntity(key)
            .map(block)
            .doAfterSuccess { writeOnboardingEntity(it) }
            .ignoreElement()
    }

    private fun readOnboardingEntity(onboardingKey: String): Single<OnboardingEntity> {
        // The default entity is only returned, not stored. It is persisted the first time an
        // update writes it.
        return onboardingDao.getOnboardingEntity(onboardingKey)
            .switchIfEmpty(Single.just(createDefaultOnboardingEntity(onboardingKey)))
            .subscribeOn(schedulerProvider.ioScheduler)
    }

    private fun writeOnboardingEntity(newEntity: OnboardingEntity) {
        onboardingDao.updateOnboardingEntity(newEntity)
        // If no stream is open for this key, the update is stored but nothing is pushed.
        observers[newEntity.key]?.relay?.accept(newEntity)
    }

    /**
     * Synchronized together with decObserver, so a count check and a removal cannot interleave
     * with a new registration for the same key.
     */
    @Synchronized
    private fun incObserver(onboardingKey: String): StateObserver {
        val observer = observers.getOrPut(onboardingKey) {
            StateObserver(PublishRelay.create(), AtomicInteger(0))
        }
        observer.observersCounter.incrementAndGet()
        return observer
    }

    @Synchronized
    private fun decObserver(onboardingKey: String) {
        val observer = observers[onboardingKey]
        if (observer?.observersCounter?.decrementAndGet() == 0) {
            observers.remove(onboardingKey)
        }
    }

    private fun createDefaultOnboardingEntity(onboardingKey: String): OnboardingEntity {
        return OnboardingEntity(onboardingKey, 0)
    }

    /**
     * Every condition must hold for the result to be true, and a null sign-in or version
     * constraint counts as satisfied.
     */
    private fun OnboardingEntity.applyConstraint(constraint: OnboardingConstraint): OnboardingInfo {
        val signInConstraint = constraint.signInConstraint
        val appVersionConstraint = constraint.appVersionConstraint
        val maxConsumedCount = constraint.maxConsumedCount
        val isAllowedByConfigConstraint = constraint.isAllowedByConfigConstraint

        val signInSatisfied = when (signInConstraint) {
            null -> true
            SignedInOnly -> sessionWatcher.isSignedIn
            SignedOutOnly -> !sessionWatcher.isSignedIn
        }

        val semanticVersionSatisfied = when (appVersionConstraint) {
            null -> true

            else -> appMetaInfo.run {
                // Example: a build newer than the feature version passes as an update only if
                // disregardFurtherUpdates is false. A fresh install on that build passes only if
                // disregardFreshInstalls is false.
                val satisfiesNewInstallCondition = !appVersionConstraint.disregardFreshInstalls
                val satisfiesUpdateCondition =
                    appVersionConstraint.featureSemanticVersion == semanticBuildNumber.current ||
                            !appVersionConstraint.disregardFurtherUpdates

                // Fresh installs (no previous version) are checked only against the install condition
                semanticBuildNumber.current >= appVersionConstraint.featureSemanticVersion
                        && if (semanticBuildNumber.previous == null) {
                    satisfiesNewInstallCondition
                } else {
                    satisfiesUpdateCondition
                }
            }
        }

        // With max 3, counts 0 to 2 allow showing and 3 does not.
        val maxShowsCountSatisfied = maxConsumedCount > consumedCount

        val shouldShow = signInSatisfied &&
                semanticVersionSatisfied &&
                maxShowsCountSatisfied &&
                isAllowedByConfigConstraint

        return OnboardingInfo(shouldShow = shouldShow)
    }

    /**
     * Shares a key's relay among all its streams and counts them for removal.
     */
    private class StateObserver(
        val relay: Relay<OnboardingEntity>,
        val observersCounter: AtomicInteger
    )
}
